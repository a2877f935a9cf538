/*
 * Clears the stored search history through SearchHistory, then empties the list on screen and
 * hides the clear button.
 */
package com.nordedex.android.search.ui;

import android.view.View;

import com.nordedex.android.search.database.SearchHistory;

final class ClearItemsClickListener implements View.OnClickListener {

    final SuggestionListView owner;

    ClearItemsClickListener(SuggestionListView suggestionListView) {
        this.owner = suggestionListView;
    }

    @Override
    public final void onClick(View view) {
        new SearchHistory();
        SearchHistory.clearHistory(this.owner.context);
        // Storage is cleared before the views, so a later reload finds nothing to show.
        this.owner.clearItems();
        this.owner.clearButtonLayout.setVisibility(View.GONE);
    }
}
