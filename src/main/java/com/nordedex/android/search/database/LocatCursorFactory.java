package com.nordedex.android.search.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

/**
 * Makes rawQueryWithFactory return a LocatCursor, so LocatDao can cast its result.
 */
final class LocatCursorFactory implements SQLiteDatabase.CursorFactory {
    private LocatCursorFactory() {
    }

    /**
     * The byte argument is ignored. It only exposes the private constructor to the package.
     */
    LocatCursorFactory(byte b) {
        this();
    }

    @Override // android.database.sqlite.SQLiteDatabase.CursorFactory
    public final Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver masterQuery, String editTable, SQLiteQuery query) {
        return new LocatCursor(db, masterQuery, editTable, query);
    }
}
