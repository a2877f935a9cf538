package com.nordedex.android.search.ui;

final class InitRunnable
        implements Runnable {

    InitRunnable(RegisterPage owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Back to role selection, wherever this runnable is posted or executed.
        owner.resetSubmitting();
    }

    final RegisterPage owner;
}
