/*
 * Forwards a tap on a history row to the SuggestionListView's onItemClick, passing the
 * HistoryItemView itself.
 */
package com.nordedex.android.search.ui;

import android.view.View;

final class HistoryClickListener implements View.OnClickListener {
    final HistoryItemView owner;

    HistoryClickListener(HistoryItemView historyItemView) {
        this.owner = historyItemView;
    }

    @Override
    public final void onClick(View view) {
        this.owner.listener.onItemClick(this.owner);
    }
}
