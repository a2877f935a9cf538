/*
 * Queued by RoleBackClickListener; it reaches the RegisterPage through the listener's owner field
 * and calls submitRegister on it.
 */
package com.nordedex.android.search.ui;

final class RoleBackRunnable
        implements Runnable {

    RoleBackRunnable(RoleBackClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // This runs on the UI thread, from the root view's queue.
        owner.owner.submitRegister();
    }

    final RoleBackClickListener owner;
}
