package com.nordedex.android.search.ui;

/**
 * Redraws the list. The empty state is shown only when results has zero items.
 */
final class ListRefreshRunnable implements Runnable {
    final LocalDocsPanel owner;

    ListRefreshRunnable(LocalDocsPanel localDocsPanel) {
        this.owner = localDocsPanel;
    }

    @Override
    public final void run() {
        this.owner.adapter.notifyDataSetChanged();
        if (this.owner.results.getItems().size() == 0) {
            // With nothing left to select, check mode is left as the revert button does.
            this.owner.revertButton.performClick();
        }
    }
}
