package com.nordedex.android.search.ui;

final class DelayedRunnable implements Runnable {
    final DelayedClickListener owner;

    DelayedRunnable(DelayedClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Skipped when there is no adapter, when the list is empty, or when ask-for mode is on.
        if ((owner.owner.resultAdapter != null) && (owner.owner.resultAdapter.getCount() != 0)
                && (!owner.owner.askforMode)) {
            owner.owner.enterCheckMode();
        }
    }
}
