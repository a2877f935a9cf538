package com.nordedex.android.search.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

/**
 * Lets rawQueryWithFactory return AskforCursor, so callers can cast the result. The byte argument
 * is unused.
 */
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
	public final Cursor newCursor(SQLiteDatabase paramSQLiteDatabase, SQLiteCursorDriver paramSQLiteCursorDriver, String paramString, SQLiteQuery paramSQLiteQuery)
	{
		return new AskforCursor(paramSQLiteDatabase, paramSQLiteCursorDriver, paramString, paramSQLiteQuery);
	}
}
