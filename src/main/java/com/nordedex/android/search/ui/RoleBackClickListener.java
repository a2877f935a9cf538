package com.nordedex.android.search.ui;

import android.view.View;

final class RoleBackClickListener
        implements View.OnClickListener {

    RoleBackClickListener(RegisterPage paramRegisterPage) {
        owner = paramRegisterPage;
    }

    @Override
    public final void onClick(View paramView) {
        // submitRegister is posted to the root view instead of being called inside the click.
        owner.rootView.post(new RoleBackRunnable(this));
    }

    final RegisterPage owner;
}
