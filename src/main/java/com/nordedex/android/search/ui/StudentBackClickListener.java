/*
 * Queues a BackPressRunnable for the page on rootView, so the step back runs after this click has
 * been handled.
 */
package com.nordedex.android.search.ui;

import android.view.View;

/**
 * Back icon of the student page: each click returns to the info form.
 */
final class StudentBackClickListener
        implements View.OnClickListener {

    StudentBackClickListener(RegisterPage owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.rootView.post(new BackPressRunnable(owner));
    }

    final RegisterPage owner;
}
