/*
 * Cursor factory passed to rawQueryWithFactory so that request-table queries return an
 * AskforCursor. This is what lets AskforDao cast the returned Cursor.
 */
package com.nordedex.android.search.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

final class AskforCursorFactory implements SQLiteDatabase.CursorFactory
{
	private AskforCursorFactory()
	{
	}
	
	AskforCursorFactory(byte b)
	{
		this();
	}
	
	@Override
	public final Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver masterQuery, String editTable, SQLiteQuery query)
	{
		return new AskforCursor(db, masterQuery, editTable, query);
	}
}
