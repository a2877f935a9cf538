/*
 * Runs a background sync for DocSearchPhoneActivity in two steps and then signals the UI. First it
 * sends the external ids of all stored SearchItems to the server and writes each returned PMID
 * back by external id. Then, if a user is signed in and the AppUpgradeTable flag asks for a first
 * sync, it saves the fetched ask-for list and clears the flag. It ends by sending message 0 to
 * uiHandler and closing the database and helper it was given, so the caller must not reuse them.
 */
package com.nordedex.android.search;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.nordedex.android.auth.AuthException;
import com.nordedex.android.search.core.SearchException;
import com.nordedex.android.search.core.SearchItem;
import com.nordedex.android.search.core.SearchRepository;
import com.nordedex.android.search.data.ApiClient;
import com.nordedex.android.search.database.DatabaseHelper;
import com.nordedex.android.search.database.SearchItemDao;
import com.nordedex.android.search.database.SearchItemStore;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class SyncDocumentsRunnable implements Runnable {

	final DocSearchPhoneActivity activity;

	private final SQLiteDatabase database;

	private final DatabaseHelper dbHelper;

	SyncDocumentsRunnable(
			DocSearchPhoneActivity activity,
			SQLiteDatabase database,
			DatabaseHelper dbHelper
	) {
		this.activity = activity;

		this.database = database;
		this.dbHelper = dbHelper;
	}

	@Override
	public final void run () {

        new SearchItemDao();
        final List items = SearchItemDao.getAllSearchItems(database);

		// With nothing stored, the id upload is skipped.
		if (null != items && items.size() != 0) {
            // JSON array of the stored items' external ids
            StringBuffer buffer = new StringBuffer();
            buffer.append("[");
            final int size = items.size();

            for (int i = 0; i < size; i++) {
                // The last id closes the array and earlier ones get a comma separator: ids a and b
                // give ["a", "b"].
                if (i == size - 1)
                    buffer.append("\"" + ((SearchItem) items.get(i)).getExternalId() + "\"]");
                else
                    buffer.append("\"" + ((SearchItem) items.get(i)).getExternalId() + "\", ");
            }

            final ApiClient api = new ApiClient();

            try {
                final String externalIds = buffer.toString();
                final String content = api.getDetailsByExternalIds(activity, externalIds);

                // An empty response leaves the stored items unchanged.
                if (!TextUtils.isEmpty(content)) {
                    JSONArray results = null;

                    try {
                        results = new JSONObject(content).getJSONArray("results");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    if (null != results) {
                        for (int i = 0, length = results.length(); i < length; i++) {
                            // Each entry is parsed separately, so one bad entry is skipped without
                            // stopping the rest.
                            try {
                                final JSONObject result = results.getJSONObject(i);
                                SearchItemDao.updatePmid(database, result.getString("PMID"), result.getString("externalId"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            } catch (SearchException e) {
                e.printStackTrace();
            } catch (AuthException e) {
                e.printStackTrace();
            }
        }


        final String userId = SearchRepository.getUserId(activity);

        // Without a user id, the first-sync step is skipped.
        if (!TextUtils.isEmpty(userId)) {
            final String sql = "SELECT isAskforFirstSync FROM AppUpgradeTable";
            final Cursor cursor = database.rawQuery(sql, null);
            // The value stays -1 when the table has no row, and like 0 it skips the fetch; only
            // the first row is read.
            int isAskForFirstSync = -1;

            if (cursor.moveToNext()) {
                isAskForFirstSync = cursor.getInt(cursor.getColumnIndex("isAskforFirstSync"));
            }
            cursor.close();

            if (1 == isAskForFirstSync) {
                try {
                    final List askforItems = SearchRepository.getAskForList(activity, "true");
                    SearchItemStore.saveAskforItems(database, askforItems);

                    // The flag is cleared only after the items are saved, so a failed fetch is
                    // retried on the next run.
                    database.execSQL("update AppUpgradeTable set isAskforFirstSync =?", new String[] {
                            String.valueOf(0)
                    });
                } catch (AuthException e) {
                    e.printStackTrace();
                } catch (SearchException e) {
                    e.printStackTrace();
                }
            }
        }

        // Sent whether or not either step succeeded, so DocSearchHandler reloads the views and
        // starts the notification service.
        activity.uiHandler.sendEmptyMessage(0);

		// Both are closed here, so this runnable owns the database and helper it was given.
		this.database.close();
		this.dbHelper.close();
	}

}
