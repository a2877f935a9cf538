/*
 * SQLiteCursor with named getters for the externalId and path columns, and callers must move it
 * onto a row first. getColumnIndex returns -1 for a column the query did not select, so every
 * query using this cursor must select both names.
 */
package com.nordedex.android.search.database;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

/**
 * Cursor over LocatTable that reads columns by name. The title column is selected but has no
 * getter here.
 */
public final class PdfPathCursor extends SQLiteCursor {
    public PdfPathCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
        super(db, driver, editTable, query);
    }

    public final String getExternalId() {
        return getString(getColumnIndex("externalId"));
    }

    public final String getPath() {
        return getString(getColumnIndex("path"));
    }
}
