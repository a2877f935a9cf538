package com.nordedex.android.search.ui;

import com.nordedex.android.auth.AuthException;
import com.nordedex.android.search.core.SearchItem;
import com.nordedex.android.search.core.SearchRepository;
import com.nordedex.android.search.core.SearchException;

import java.util.List;

/**
 * Handles each position returned by the adapter's getSelectedPositions, using it as an index into
 * owner.results, and removes the items that are favorites.
 */
final class FavoriteUpdater implements Runnable {
    final LocalDocsPanel owner;

    FavoriteUpdater(LocalDocsPanel localDocsPanel) {
        this.owner = localDocsPanel;
    }

    @Override
    public final void run() {
        List selectedItems = this.owner.adapter.getSelectedPositions();
        // This is sent once before the loop. requestDismissProgress at the end runs whether the
        // loop finishes or stops early.
        this.owner.owner.callback.showProgressMessage(null, null);
        boolean deleted = false;
        for (Integer intValue : (List<Integer>) selectedItems) {
            try {
                SearchItem si = (SearchItem) this.owner.results.getItems().get(intValue);
                if (si != null) {
                    // Only current favorites are removed. The list reloads once after the loop,
                    // so every position still indexes the list as it was before the first removal.
                    boolean flag = SearchRepository.isFavorite(this.owner.context, si);
                    if (flag) {
                        SearchRepository.removeFavorite(this.owner.context, si);
                        deleted = true;
                    } else {
                        LocalDocsPanel.onItemsDeleted(this.owner, flag);
                    }
                }
                // Reached after a success or a null item, so only a caught exception gets to the
                // break.
                continue;
            } catch (SearchException e) {
                e.printStackTrace();
                this.owner.owner.callback.showError(e);
            } catch (AuthException e2) {
                e2.printStackTrace();
                this.owner.owner.callback.onRequestError(e2);
            }
            // stop at the first failure, the progress is still dismissed below
            break;
        }
        if (deleted) {
            LocalDocsPanel.onItemsDeleted(this.owner, true);
        }
        this.owner.owner.callback.requestDismissProgress();
    }
}
