package com.nordedex.android.search.ui;

import android.view.View;

final class SubmitClickListener2
        implements View.OnClickListener {

    SubmitClickListener2(RegisterPage paramRegisterPage) {
        owner = paramRegisterPage;
    }

    @Override
    public final void onClick(View paramView) {
        // Each click runs the submit-form validation.
        owner.validateSubmitForm();
    }

    final RegisterPage owner;
}
