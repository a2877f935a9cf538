/*
 * Performs a login attempt for the login view. It reads account and password from the inputs and
 * calls SearchRepository.recordLogin. It reports through three channels: a toast callback, the
 * loginPending and message fields, and codes sent to the view's handler. It is created by
 * ValidateClickListener and reaches the view as owner.owner.
 */
package com.nordedex.android.search.ui;

import android.widget.Toast;

import com.nordedex.android.search.R;
import com.nordedex.android.auth.AuthException;
import com.nordedex.android.search.core.SearchException;
import com.nordedex.android.search.core.SearchRepository;

/**
 * Runs on a worker thread and reports results through callback and handler.
 */
final class LoginRunnable implements Runnable {
    final ValidateClickListener owner;

    LoginRunnable(ValidateClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Reset first, so a failed attempt leaves no earlier success state behind.
        owner.owner.loginPending = false;
        owner.owner.message = "";
        try {
            // If recordLogin returns false, the user gets a login_error toast and no handler
            // message is sent, so the fields keep their text.
            if (SearchRepository.recordLogin(owner.owner.context, owner.owner.accountInput.getText().toString(), owner.owner.passwordInput.getText().toString())) {
                owner.owner.message = owner.owner.context.getString(R.string.login_sucess);
                owner.owner.callback.showToastText(owner.owner.message, Toast.LENGTH_SHORT);
                owner.owner.loginPending = true;
                // Code 0 triggers the success branch of LoginHandler.
                owner.owner.handler.sendEmptyMessage(0);
            } else {
                owner.owner.message = owner.owner.context.getString(R.string.login_error);
                owner.owner.callback.showToastText(owner.owner.message, Toast.LENGTH_SHORT);
            }
        } catch (AuthException authException) {
            authException.printStackTrace();
            owner.owner.callback.showToastText(LoginView.getErrorMessage(owner.owner, authException.getCode()), Toast.LENGTH_SHORT);
            // The auth error code goes to the login page's handler as the message code.
            owner.owner.handler.sendEmptyMessage(authException.getCode());
        } catch (SearchException searchException) {
            // SearchException goes to callback.showError. Like the generic case, it sends no
            // handler code, so the input fields keep their text.
            searchException.printStackTrace();
            owner.owner.callback.showError(searchException);
        } catch (Exception exception) {
            // Any other failure is only printed, with no toast.
            exception.printStackTrace();
        }
        // Reached after every caught outcome, so the progress dialog always closes.
        owner.owner.callback.requestDismissProgress();
    }
}
