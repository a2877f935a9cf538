/*
 * Copies the owner's result items into the adapter and refreshes it. When results is null, has a
 * null item list or an empty one, the adapter gets a new empty ArrayList instead, so a null list
 * never reaches setItems.
 */
package com.nordedex.android.search.ui;

import java.util.ArrayList;

final class ListUpdateRunnable implements Runnable {
    final LocalDocsPanel owner;

    ListUpdateRunnable(LocalDocsPanel localDocsPanel) {
        this.owner = localDocsPanel;
    }

    @Override
    public final void run() {
        if (this.owner.results != null && this.owner.results.getItems() != null && !this.owner.results.getItems().isEmpty()) {
            this.owner.adapter.setItems(this.owner.results.getItems());
            this.owner.adapter.notifyDataSetChanged();
        } else {
            this.owner.adapter.setItems(new ArrayList());
            this.owner.adapter.notifyDataSetChanged();
        }
    }
}
