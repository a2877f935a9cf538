package com.nordedex.android.search.ui;

final class InitRunnable
        implements Runnable {

    InitRunnable(RegisterPage paramRegisterPage) {
        owner = paramRegisterPage;
    }

    @Override
    public final void run() {
        // initPage runs wherever this runnable is posted or executed.
        owner.initPage();
    }

    final RegisterPage owner;
}
