/*
 * Factory passed to rawQueryWithFactory so that FavoritesDao's queries return FavoritesCursor
 * instances. That is what lets those methods cast the returned Cursor and read columns by name.
 */
package com.nordedex.android.search.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

final class FavoritesCursorFactory implements SQLiteDatabase.CursorFactory
{
	private FavoritesCursorFactory()
	{
	}
	
	FavoritesCursorFactory(byte b)
	{
		this();
	}

	@Override
	public final Cursor newCursor(SQLiteDatabase db,
			SQLiteCursorDriver masterQuery, String editTable,
			SQLiteQuery query) {
		return new FavoritesCursor(db, masterQuery, editTable, query);
	}

}
