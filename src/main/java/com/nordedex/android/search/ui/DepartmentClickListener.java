/*
 * Click handler on the register page's department field that hands the fetch to FetchDataRunnable
 * on a fresh background thread, passing the owning page along.
 */
package com.nordedex.android.search.ui;

import android.view.View;

final class DepartmentClickListener
        implements View.OnClickListener {

    DepartmentClickListener(RegisterPage owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // Every click starts a new thread, so the fetch does not block the UI thread.
        new Thread(new FetchDataRunnable(owner)).start();
    }

    final RegisterPage owner;
}
