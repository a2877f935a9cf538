package com.nordedex.android.search.ui;

final class PostRunnable
        implements Runnable {

    PostRunnable(PostClickListener paramPostClickListener) {
        owner = paramPostClickListener;
    }

    @Override
    public final void run() {
        // This runs on the UI thread, from the root view's queue.
        owner.owner.submitRegister();
    }

    final PostClickListener owner;
}
