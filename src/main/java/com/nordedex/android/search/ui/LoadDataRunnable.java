/*
 * Fills owner.cachedItems from loadAskforItems, then posts NotifyRunnable to rootView so
 * updateCachedList runs on the UI thread.
 */
package com.nordedex.android.search.ui;

final class LoadDataRunnable implements Runnable {
    final SearchPageController owner;

    LoadDataRunnable(SearchPageController owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.cachedItems = owner.loadAskforItems();
        owner.rootView.post(new NotifyRunnable(this));
    }
}
