package com.nordedex.android.search.ui;

import android.view.View;

final class SubmitClickListener2
        implements View.OnClickListener {

    SubmitClickListener2(RegisterPage paramRegisterPage) {
        owner = paramRegisterPage;
    }

    @Override
    public final void onClick(View paramView) {
        // Back icon of the doctor page: each click returns to the info form.
        owner.rootView.post(new BackPressRunnable(owner));
    }

    final RegisterPage owner;
}
