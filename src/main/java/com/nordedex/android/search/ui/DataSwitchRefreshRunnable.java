/*
 * Runs from the root view's queue after a toggle and redraws the switch icon from the flag the
 * click listener already flipped.
 */
package com.nordedex.android.search.ui;

final class DataSwitchRefreshRunnable implements Runnable {

    final DataSwitchClickListener owner;

    DataSwitchRefreshRunnable(DataSwitchClickListener dataSwitchClickListener) {
        this.owner = dataSwitchClickListener;
    }

    @Override
    public final void run() {
        this.owner.owner.updateIcon();
    }
}
