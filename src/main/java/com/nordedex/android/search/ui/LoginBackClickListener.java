/*
 * Click handler for the login view's back button, using the same trackEvent-then-navigateBack
 * order that LoginHandler follows after a successful login.
 */
package com.nordedex.android.search.ui;

import android.view.View;

/**
 * Tracks the event first, then hands the click to the owner.
 */
final class LoginBackClickListener implements View.OnClickListener {
    final LoginView owner;

    LoginBackClickListener(LoginView ownerin) {
        owner = ownerin;
    }

    @Override
    public final void onClick(View view) {
        LoginView.trackEvent();
        owner.navigateBack(view);
    }
}
