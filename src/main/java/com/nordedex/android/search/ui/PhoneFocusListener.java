/*
 * Focus handler for the register page's phone field, shaped like the email handler: it resets the
 * app session, then hands checks to RegisterPage.verifyPhone.
 */
package com.nordedex.android.search.ui;

import android.text.TextUtils;
import android.view.View;

import com.nordedex.android.search.IApp;

final class PhoneFocusListener
        implements View.OnFocusChangeListener {

    PhoneFocusListener(RegisterPage owner) {
        this.owner = owner;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // The reset happens on every focus change, even when no check follows.
        IApp.resetSession();
        // The phone is verified only when the field loses focus with text in it and submitting is
        // false.
        if (!TextUtils.isEmpty(owner.phoneInput.getText()) && !hasFocus && !owner.submitting)
            RegisterPage.verifyPhone(owner);
    }

    final RegisterPage owner;
}
