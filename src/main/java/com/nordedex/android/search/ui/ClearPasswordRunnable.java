/*
 * Runnable that empties LoginView's password input by setting its text to null, which the field
 * shows as empty.
 */
package com.nordedex.android.search.ui;

/**
 * Clears only the password field and leaves the account as it is.
 */
final class ClearPasswordRunnable implements Runnable {
    final LoginView owner;

    ClearPasswordRunnable(LoginView ownerin) {
        owner = ownerin;
    }

    @Override
    public final void run() {
        owner.passwordInput.setText(null);
    }
}
