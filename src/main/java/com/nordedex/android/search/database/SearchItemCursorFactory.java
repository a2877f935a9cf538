/*
 * Supplies SearchItemCursor instances to SQLiteDatabase.rawQueryWithFactory, so SearchItemDao can
 * cast each query result to that type.
 */
package com.nordedex.android.search.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

final class SearchItemCursorFactory implements SQLiteDatabase.CursorFactory {
    private SearchItemCursorFactory() {
    }

    /**
     * The byte argument is ignored and only gives package code access to the private constructor.
     */
    SearchItemCursorFactory(byte b) {
        this();
    }

    @Override // android.database.sqlite.SQLiteDatabase.CursorFactory
    public final Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver masterQuery, String editTable, SQLiteQuery query) {
        return new SearchItemCursor(db, masterQuery, editTable, query);
    }
}
