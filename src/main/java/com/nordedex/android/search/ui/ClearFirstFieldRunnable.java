package com.nordedex.android.search.ui;

/**
 * Clears only the account field and leaves the password as it is.
 */
final class ClearFirstFieldRunnable implements Runnable {
    /* synthetic */ final LoginView owner;

    ClearFirstFieldRunnable(LoginView ownerin) {
        owner = ownerin;
    }

    @Override
    public final void run() {
        owner.accountInput.setText(null);
    }
}
