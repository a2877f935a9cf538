/*
 * Supplies SearchHistoryCursor instances to SQLiteDatabase.rawQueryWithFactory, which is what lets
 * SearchHistory cast the returned cursor.
 */
package com.nordedex.android.search.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

final class SearchHistoryCursorFactory implements SQLiteDatabase.CursorFactory {
    private SearchHistoryCursorFactory() {
    }

    /**
     * The byte argument is ignored; this constructor is the package-visible way to reach the
     * private one.
     */
    SearchHistoryCursorFactory(byte b) {
        this();
    }

    @Override // android.database.sqlite.SQLiteDatabase.CursorFactory
    public final Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver masterQuery, String editTable, SQLiteQuery query) {
        return new SearchHistoryCursor(db, masterQuery, editTable, query);
    }
}
