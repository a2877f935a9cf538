/*
 * Focus handler for the register page's password field that passes the page to
 * RegisterPage.verifyPassword. Like the name handler, it leaves the session untouched.
 */
package com.nordedex.android.search.ui;

import android.text.TextUtils;
import android.view.View;

final class PasswordFocusListener
        implements View.OnFocusChangeListener {

    PasswordFocusListener(RegisterPage owner) {
        this.owner = owner;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // The password is validated only on focus loss, with text present and submitting false.
        if (!TextUtils.isEmpty(owner.passwordInput.getText()) && !hasFocus && !owner.submitting)
            RegisterPage.verifyPassword(owner);
    }

    final RegisterPage owner;
}
