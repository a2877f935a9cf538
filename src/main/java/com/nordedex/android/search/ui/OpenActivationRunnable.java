/*
 * Runnable that calls openActivation on the register page's callback whenever it is run, for use
 * wherever a Runnable is needed.
 */
package com.nordedex.android.search.ui;

final class OpenActivationRunnable
        implements Runnable {

    OpenActivationRunnable(RegisterPage owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Opens activation through the page callback.
        owner.callback.openActivation();
    }

    final RegisterPage owner;
}
