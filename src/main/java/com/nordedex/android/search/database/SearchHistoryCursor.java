/*
 * Cursor over history_search_word rows that reads each column of the current row by name, throwing
 * IllegalArgumentException if the query did not select that column.
 */
package com.nordedex.android.search.database;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

public final class SearchHistoryCursor extends SQLiteCursor {
    public SearchHistoryCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
        super(db, driver, editTable, query);
    }

    /**
     * Reads the milliseconds value stored by recordSearch; the cursor must already be positioned
     * on a row.
     */
    public final long getEndTime() {
        return getLong(getColumnIndexOrThrow("end_time"));
    }

    public final String getSearchWord() {
        return getString(getColumnIndexOrThrow("search_word"));
    }

    public final String getLanguage() {
        return getString(getColumnIndexOrThrow("language"));
    }

    public final int getSearchTimes() {
        return getInt(getColumnIndexOrThrow("search_times"));
    }
}
