/*
 * Click handler for the favourites delete button that checks the adapter's selected positions
 * before handing the deletion to FavoriteUpdater off the UI thread.
 */
package com.nordedex.android.search.ui;

import android.view.View;
import android.widget.Toast;

import com.nordedex.android.search.R;

final class FavoritesDeleteClickListener implements View.OnClickListener {
    final LocalDocsPanel owner;

    FavoritesDeleteClickListener(LocalDocsPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // A null or empty selection only shows a toast. Otherwise FavoriteUpdater runs on a new
        // thread.
        if (owner.adapter.getSelectedPositions() == null || owner.adapter.getSelectedPositions().isEmpty()) {
            owner.owner.callback.showToastResource(owner.context, R.string.no_doc_deleted, Toast.LENGTH_LONG);
        } else {
            new Thread(new FavoriteUpdater(owner)).start();
        }
    }
}
