/*
 * SubmitRegisterRunnable posts this after a successful registration and login; it tells the page
 * callback to dispatchState.
 */
package com.nordedex.android.search.ui;

final class SubmitSuccessRunnable
        implements Runnable {

    SubmitSuccessRunnable(SubmitRegisterRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.owner.callback.dispatchState();
    }

    final SubmitRegisterRunnable owner;
}
