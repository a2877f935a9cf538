/*
 * Handler that turns LoginRunnable's result codes into UI work on the login view. Success clears
 * inputs, tracks, navigates back and starts NotificationService, while error codes clear fields.
 */
package com.nordedex.android.search.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.nordedex.android.search.NotificationService;

/**
 * Receives result codes from the login flow; 0 means success, and any other code clears input
 * fields.
 */
final class LoginHandler extends Handler {
    final LoginView owner;

    LoginHandler(LoginView ownerin) {
        owner = ownerin;
    }

    @Override
    public final void handleMessage (Message message) {
        // message.what carries either 0 or the code of an AuthException.
        switch (message.what) {
            case 0 :
                owner.clearInputs();
                LoginView.trackEvent();
                owner.navigateBack(owner.rootView);
                // Runs last, after the inputs are cleared and the click has been replayed.
                owner.context.startService(new Intent(owner.context, NotificationService.class));
                break;

            // No break, so 111 falls through and clears the password field as well.
            case 111 :
                owner.accountInput.setText(null);

            // For example, code 5 only empties the password, while 111 empties both account and
            // password.
            default:
                owner.passwordInput.setText(null);
                break;
        }
    }
}
