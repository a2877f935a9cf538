/*
 * Hides the role selection layout and shows the info layout. StudentButtonClickListener posts it,
 * and it reaches the page through owner.owner.
 */
package com.nordedex.android.search.ui;

import android.view.View;

final class StudentPageRunnable
        implements Runnable {

    StudentPageRunnable(StudentButtonClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.owner.roleSelectLayout.setVisibility(View.GONE);
        owner.owner.infoLayout.setVisibility(View.VISIBLE);
    }

    final StudentButtonClickListener owner;
}
