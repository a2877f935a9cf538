package com.nordedex.android.search.ui;

import android.view.View;

final class DepartmentClickListener
        implements View.OnClickListener {

    DepartmentClickListener(RegisterPage paramRegisterPage) {
        owner = paramRegisterPage;
    }

    @Override
    public final void onClick(View paramView) {
        // Every click starts a new thread, so the fetch does not block the UI thread.
        new Thread(new FetchDataRunnable(owner)).start();
    }

    final RegisterPage owner;
}
