/*
 * Focus handler for the register page's name field that passes the page to
 * RegisterPage.verifyName. Unlike the email and phone handlers, it does not reset the session.
 */
package com.nordedex.android.search.ui;

import android.text.TextUtils;
import android.view.View;

final class NameFocusListener
        implements View.OnFocusChangeListener {

    NameFocusListener(RegisterPage owner) {
        this.owner = owner;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // The name is validated only on focus loss, with text present and submitting false.
        if (!TextUtils.isEmpty(owner.nameInput.getText()) && !hasFocus && !owner.submitting)
            RegisterPage.verifyName(owner);
    }

    final RegisterPage owner;
}
