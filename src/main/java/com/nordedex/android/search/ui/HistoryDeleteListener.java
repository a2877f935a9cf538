/*
 * Deletes a search-history entry when its delete icon is tapped. The row in history_search_word is
 * matched on both the word (the KeyValue key) and the language (its value), so the same word in
 * the other language is kept. The database is opened and closed within each click, and the
 * SuggestionListView then reloads its suggestions so the removed entry disappears.
 */
package com.nordedex.android.search.ui;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.nordedex.android.search.data.AppDataStore;
import com.nordedex.android.search.database.DatabaseHelper;
import com.nordedex.android.search.database.SearchHistory;

final class HistoryDeleteListener implements View.OnClickListener {
    final HistoryItemView owner;

    HistoryDeleteListener(HistoryItemView historyItemView) {
        this.owner = historyItemView;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.owner.context;
        String word = this.owner.historyItem.getKey();
        String language = this.owner.historyItem.getValue();
        AppDataStore appDataStore = new AppDataStore();
        new SearchHistory();
        DatabaseHelper databaseHelper = new DatabaseHelper(context);
        SQLiteDatabase writableDatabase = databaseHelper.getWritableDatabase();
        writableDatabase.delete("history_search_word", "search_word=? and language=?", new String[]{word, language});
        writableDatabase.close();
        databaseHelper.close();
        this.owner.listener.loadSuggestions();
    }
}
