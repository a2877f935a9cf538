/*
 * Passes the register page's current email and password text to its callback's loginWithTitle,
 * with a null title.
 */
package com.nordedex.android.search.ui;

final class AccountLoginRunnable
        implements Runnable {

    AccountLoginRunnable(RegisterPage owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.callback.loginWithTitle(null, owner.emailInput.getText().toString(), owner.passwordInput.getText().toString());
    }

    final RegisterPage owner;
}
