package com.nordedex.android.search.ui;

import android.view.View;

/**
 * Each click runs the register page's submit-form validation.
 */
final class ActionClickListener2
        implements View.OnClickListener {

    ActionClickListener2(RegisterPage paramRegisterPage) {
        owner = paramRegisterPage;
    }

    @Override
    public final void onClick(View paramView) {
        owner.validateSubmitForm();
    }

    final RegisterPage owner;
}
