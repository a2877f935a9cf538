package com.nordedex.android.search.ui;

final class RoleBackRunnable
        implements Runnable {

    RoleBackRunnable(RoleBackClickListener paramPostClickListener) {
        owner = paramPostClickListener;
    }

    @Override
    public final void run() {
        // This runs on the UI thread, from the root view's queue.
        owner.owner.submitRegister();
    }

    final RoleBackClickListener owner;
}
