/*
 * A SQLiteCursor subclass that adds nothing and passes every argument to the parent constructor;
 * AuthInfo casts query results to it, which works because AuthCursorFactory creates them.
 */
package com.nordedex.android.auth.db;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

public final class AuthCursor extends SQLiteCursor {
    public AuthCursor(SQLiteDatabase sqLiteDatabase, SQLiteCursorDriver sqLiteCursorDriver,
                      String editTable, SQLiteQuery sqLiteQuery) {
        super(sqLiteDatabase, sqLiteCursorDriver, editTable, sqLiteQuery);
    }
}
