/*
 * Runnable that empties LoginView's account input by setting its text to null, which the field
 * shows as empty.
 */
package com.nordedex.android.search.ui;

/**
 * Clears only the account field and leaves the password as it is.
 */
final class ClearAccountRunnable implements Runnable {
    final LoginView owner;

    ClearAccountRunnable(LoginView ownerin) {
        owner = ownerin;
    }

    @Override
    public final void run() {
        owner.accountInput.setText(null);
    }
}
