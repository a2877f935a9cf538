/*
 * SQLiteCursor with getters that read externalId and title by name. getColumnIndexOrThrow throws
 * IllegalArgumentException when the query omits either column, instead of giving a -1 index.
 */
package com.nordedex.android.search.database;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

/**
 * @describe 收藏游标类
 */
public final class FavoritesCursor extends SQLiteCursor
{
	/**
	 * @param db
	 * @param driver
	 * @param editTable
	 * @param query
	 */
	public FavoritesCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable, SQLiteQuery query)
	{
		super(db, driver, editTable, query);
	}
	
	public final String getExternalId()
	{
		return getString(getColumnIndexOrThrow("externalId"));
	}
	
	public final String getTitle()
	{
		return getString(getColumnIndexOrThrow("title"));
	}
}
