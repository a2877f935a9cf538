/*
 * Cursor factory passed to rawQueryWithFactory so that every cursor SQLite builds for the query is
 * a PdfPathCursor. It keeps no state, so a fresh instance per query behaves the same as any other.
 */
package com.nordedex.android.search.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

/**
 * Makes rawQueryWithFactory return a PdfPathCursor, so PdfPathDao can cast its result.
 */
final class PdfPathCursorFactory implements SQLiteDatabase.CursorFactory {
    private PdfPathCursorFactory() {
    }

    /**
     * The byte argument is ignored. It only exposes the private constructor to the package.
     */
    PdfPathCursorFactory(byte b) {
        // Delegates to the empty private constructor, so the result is identical to it.
        this();
    }

    @Override // android.database.sqlite.SQLiteDatabase.CursorFactory
    public final Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver masterQuery, String editTable, SQLiteQuery query) {
        return new PdfPathCursor(db, masterQuery, editTable, query);
    }
}
