/*
 * Calls the controller's updateCachedList when run, after LoadDataRunnable posts it to rootView.
 */
package com.nordedex.android.search.ui;

final class NotifyRunnable implements Runnable {
    final LoadDataRunnable owner;

    NotifyRunnable(LoadDataRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.owner.updateCachedList();
    }
}
