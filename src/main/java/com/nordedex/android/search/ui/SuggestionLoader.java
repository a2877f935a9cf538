/*
 * Runs on the UI thread once SuggestionListView.loadSuggestions posts it. It reads the stored
 * history for the keyword view's current language through AppDataStore.fetchItems, turns each
 * entry into a KeyValue of search word and language, and hands the list to showItems.
 */
package com.nordedex.android.search.ui;

import android.content.Context;

import com.nordedex.android.search.IApp;
import com.nordedex.android.search.data.AppDataStore;
import com.nordedex.android.search.database.SearchHistory;
import com.nordedex.android.search.model.KeyValue;

import java.util.ArrayList;
import java.util.List;

final class SuggestionLoader implements Runnable {

    final SuggestionListView owner;

    SuggestionLoader(SuggestionListView suggestionListView) {
        this.owner = suggestionListView;
    }

    @Override
    public final void run() {
        try {
            Context context = owner.context;
            String language = this.owner.controller.keywordView.getCityCode();
            // The result is cast unchecked; if it is null, the size call below throws, the catch
            // takes it, and no items are shown.
            List<SearchHistory> histories = (List<SearchHistory>) new AppDataStore().fetchItems(context, language);
            List<KeyValue> keys = new ArrayList<KeyValue>();
            for (int i = 0; i < histories.size(); i++) {
                KeyValue keyValue = new KeyValue();
                keyValue.setKey(histories.get(i).getSearchWord());
                keyValue.setValue(histories.get(i).getLanguage());
                IApp.resetSession();
                keys.add(keyValue);
            }
            this.owner.showItems(keys);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
