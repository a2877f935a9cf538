/*
 * Switches the favourites panel into check mode by swapping the header controls and turning on the
 * adapter's check mode, reaching the panel as owner.owner.
 */
package com.nordedex.android.search.ui;

import android.view.View;

final class FavoritesEditRunnable implements Runnable {
    final FavoritesEditClickListener owner;

    FavoritesEditRunnable(FavoritesEditClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Check mode is not entered when there is no adapter or the list is empty.
        if ((owner.owner.adapter == null) || (owner.owner.adapter.getCount() == 0)) {
            return;
        }
        // The reverse of FavoritesRevertClickListener: hides the edit button and title, and shows the
        // selection controls.
        owner.owner.editButton.setVisibility(View.GONE);
        owner.owner.titleView.setVisibility(View.GONE);
        owner.owner.deleteButton.setVisibility(View.VISIBLE);
        owner.owner.revertButton.setVisibility(View.VISIBLE);
        owner.owner.adapter.setCheckMode(true);
        // notifyDataSetChanged makes the list redraw its rows in check mode. Without it, only rows
        // bound later would change.
        owner.owner.adapter.notifyDataSetChanged();
    }
}
