package com.nordedex.android.search.database;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

/**
 * @describe 请求游标类
 */
public final class AskforCursor extends SQLiteCursor
{
	/**
	 * @param paramSQLiteDatabase
	 * @param paramSQLiteCursorDriver
	 * @param paramString
	 * @param paramSQLiteQuery
	 */
	public AskforCursor(SQLiteDatabase paramSQLiteDatabase, SQLiteCursorDriver paramSQLiteCursorDriver, String paramString, SQLiteQuery paramSQLiteQuery)
	{
		super(paramSQLiteDatabase, paramSQLiteCursorDriver, paramString, paramSQLiteQuery);
	}
	
	/**
	 * getColumnIndex gives -1 for a column missing from the query, so the select must include
	 * externalId and createTime.
	 */
	public final String getExternalId()
	{
		return getString(getColumnIndex("externalId"));
	}
	
	public final long getCreateTime()
	{
		return getLong(getColumnIndex("createTime"));
	}
}
