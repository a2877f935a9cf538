/*
 * Focus handler for the register page's email field that resets the app session on every focus
 * change and passes email checks to RegisterPage.verifyEmail.
 */
package com.nordedex.android.search.ui;

import android.text.TextUtils;
import android.view.View;

import com.nordedex.android.search.IApp;

final class EmailFocusListener
        implements View.OnFocusChangeListener {

    EmailFocusListener(RegisterPage owner) {
        this.owner = owner;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Runs on both gaining and losing focus, before any of the checks below.
        IApp.resetSession();
        // The email is verified only when the field loses focus with text in it and submitting is
        // false.
        if (!TextUtils.isEmpty(owner.emailInput.getText()) && !hasFocus && !owner.submitting)
            RegisterPage.verifyEmail(owner);
    }

    final RegisterPage owner;
}
