package com.nordedex.android.search.ui;

import android.view.View;

/**
 * Back icon of the student page: each click returns to the info form.
 */
final class StudentBackClickListener
        implements View.OnClickListener {

    StudentBackClickListener(RegisterPage paramRegisterPage) {
        owner = paramRegisterPage;
    }

    @Override
    public final void onClick(View paramView) {
        owner.rootView.post(new BackPressRunnable(owner));
    }

    final RegisterPage owner;
}
