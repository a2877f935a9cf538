/*
 * SQLiteCursor with getters that read the externalId and createTime columns by name.
 * getColumnIndex returns -1 for a column the query did not select, so the query must include both.
 */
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
	 * @param db
	 * @param driver
	 * @param editTable
	 * @param query
	 */
	public AskforCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable, SQLiteQuery query)
	{
		super(db, driver, editTable, query);
	}
	
	public final String getExternalId()
	{
		return getString(getColumnIndex("externalId"));
	}
	
	public final long getCreateTime()
	{
		return getLong(getColumnIndex("createTime"));
	}
}
