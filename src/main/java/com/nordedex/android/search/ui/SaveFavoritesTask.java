/*
 * Reloads the favorites list in the background and mirrors it into the local database.
 * doInBackground calls the owner's loadSearchResults; when that returns a list, it deletes this
 * user's FavoritesTable rows, inserts one row per item, saves each item through SearchItemStore
 * and stores the list in owner.results. onPostExecute then ends the pull-to-refresh and calls
 * notifyChanged whether or not loading succeeded.
 */
package com.nordedex.android.search.ui;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import com.nordedex.android.search.core.SearchItem;
import com.nordedex.android.search.core.SearchItemList;
import com.nordedex.android.search.core.SearchRepository;
import com.nordedex.android.search.database.DatabaseHelper;
import com.nordedex.android.search.database.SearchItemStore;

import java.util.List;

final class SaveFavoritesTask extends AsyncTask<Object, Object, Object> {
    final LocalDocsPanel owner;

    SaveFavoritesTask(LocalDocsPanel localDocsPanel) {
        this.owner = localDocsPanel;
    }

    /**
     * The byte argument is ignored; it only gives a second constructor signature.
     */
    SaveFavoritesTask(LocalDocsPanel localDocsPanel, byte b) {
        this(localDocsPanel);
    }

    @Override
    protected final Object doInBackground(Object... objArr) {
        LocalDocsPanel localDocsPanel = this.owner;
        SearchItemList build = this.owner.loadSearchResults();
        if (build != null && build.getItems() != null) {
            Context context = localDocsPanel.context;
            String userId = SearchRepository.getUserId(context);
            DatabaseHelper databaseHelper = new DatabaseHelper(context);
            SQLiteDatabase writableDatabase = databaseHelper.getWritableDatabase();
            // The user's rows are deleted before the inserts, so the table ends up holding this
            // load's items; a null result skips the delete and leaves the old rows.
            writableDatabase.delete("FavoritesTable", "userid=?", new String[]{userId});
            List items = build.getItems();
            // Items are written from last to first: with three items, index 2 is inserted first
            // and index 0 last. Each row reads currentTimeMillis on its own, so earlier list items
            // get equal or later createTime values.
            int size = items.size() - 1;
            while (true) {
                int i = size;
                if (i < 0) {
                    break;
                }
                SearchItem si = (SearchItem) items.get(i);
                writableDatabase.execSQL("insert into FavoritesTable(userid,externalId,title,createTime) values(?,?,?,?)",
                        new String[]{userId, si.getExternalId(), si.getTitle(),
                        new StringBuilder(String.valueOf(System.currentTimeMillis())).toString()});
                SearchItemStore.saveSearchItem(writableDatabase, si);
                size = i - 1;
            }
            writableDatabase.close();
            databaseHelper.close();
            localDocsPanel.results = build;
            return null;
        }
        return null;
    }

    @Override
    protected final void onPostExecute(Object obj) {
        this.owner.listView.onRefreshComplete();
        this.owner.notifyChanged();
        super.onPostExecute(obj);
    }
}
