/*
 * Runs on a worker thread started by SearchTextWatcher. It fetches word suggestions through
 * ApiClient for the query and the keyword view's city code, then passes them to
 * WordListPanel.showWords, which posts the UI update.
 */
package com.nordedex.android.search.ui;

import android.content.Context;

import com.nordedex.android.search.data.ApiClient;

import java.util.List;

final class WordSearchTask implements Runnable {

    final WordListPanel owner;

    private final String query;

    WordSearchTask(WordListPanel wordListPanel, String str) {
        this.owner = wordListPanel;
        this.query = str;
    }

    @Override
    public final void run() {
        try {
            Context context = this.owner.context;
            String query = this.query;
            String cityCode = this.owner.controller.keywordView.getCityCode();
            ApiClient client = new ApiClient();
            // If this check or the fetch throws a SearchException, it is printed and the word list
            // is left unchanged.
            ApiClient.checkNetwork(context);
            List<String> list = (List<String>) client.fetchSuggestions(context, query, cityCode);
            // An empty reply comes back as null, which leaves the word list as it is.
            if (list != null) {
                // Converted to an array because showWords takes String[]; an empty list still
                // passes through here and is dropped there.
                this.owner.showWords((String[]) list.toArray(new String[list.size()]));
            }
        } catch (com.nordedex.android.search.core.SearchException e) {
            e.printStackTrace();
        }
    }

}
