/*
 * Click handler for the favourites revert button that restores the normal header and turns off the
 * adapter's check mode.
 */
package com.nordedex.android.search.ui;

import android.view.View;

final class FavoritesRevertClickListener implements View.OnClickListener {
    final LocalDocsPanel owner;

    FavoritesRevertClickListener(LocalDocsPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Leaves check mode: shows the edit button and title, and hides the selection controls.
        // This is the reverse of FavoritesEditRunnable.
        owner.editButton.setVisibility(View.VISIBLE);
        owner.titleView.setVisibility(View.VISIBLE);
        owner.deleteButton.setVisibility(View.GONE);
        owner.revertButton.setVisibility(View.GONE);

        // Unlike the edit path, the header is reset even with no adapter. Only the adapter calls
        // are skipped when it is null.
        if (owner.adapter != null) {
            owner.adapter.setCheckMode(false);
            owner.adapter.notifyDataSetChanged();
        }
    }
}
