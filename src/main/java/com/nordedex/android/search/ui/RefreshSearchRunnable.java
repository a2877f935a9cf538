/*
 * Posted so the search box's progress indicator is hidden on the UI thread.
 */
package com.nordedex.android.search.ui;

final class RefreshSearchRunnable implements Runnable {

    final SearchBox owner;

    RefreshSearchRunnable(SearchBox searchBox) {
        this.owner = searchBox;
    }

    @Override
    public final void run() {
        this.owner.hideProgress();
    }
}
