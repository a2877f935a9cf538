/*
 * Cursor factory handed to rawQueryWithFactory so that each query result is an AuthCursor; this is
 * what makes the casts to AuthCursor in AuthInfo succeed.
 */
package com.nordedex.android.auth.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

public final class AuthCursorFactory implements SQLiteDatabase.CursorFactory {
    @Override
    public final Cursor newCursor(SQLiteDatabase sqLiteDatabase, SQLiteCursorDriver sqLiteCursorDriver,
                                  String editTable, SQLiteQuery sqLiteQuery) {
        return new AuthCursor(sqLiteDatabase, sqLiteCursorDriver, editTable, sqLiteQuery);
    }
}
