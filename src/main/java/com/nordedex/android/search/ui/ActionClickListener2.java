package com.nordedex.android.search.ui;

import android.view.View;

/**
 * Back icon of the student page: each click returns to the info form.
 */
final class ActionClickListener2
        implements View.OnClickListener {

    ActionClickListener2(RegisterPage paramRegisterPage) {
        owner = paramRegisterPage;
    }

    @Override
    public final void onClick(View paramView) {
        owner.rootView.post(new BackPressRunnable(owner));
    }

    final RegisterPage owner;
}
