/*
 * Reads and writes FavoritesTable rows, which hold a user id, an external id, a title and a create
 * time. Each query method opens its own DatabaseHelper, queries through FavoritesCursorFactory so
 * results can be cast to FavoritesCursor, and closes the cursor, database and helper before it
 * returns. No state is kept between calls. addFavorite inserts only when no row exists for that
 * user and external id. createFavoritesTable uses a database the caller has already opened and
 * leaves it open.
 */
package com.nordedex.android.search.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.nordedex.android.search.IApp;
import com.nordedex.android.search.core.SearchItem;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe 收藏数据获取
 */
public final class FavoritesDao
{
	/**
	 * 查询收藏
	 * @param systemContext
	 * @param externalID
	 * @param userID
	 */
	public static SearchItem findFavorite(Context systemContext, String externalID, String userID)
	{
		// Stays null when no row matches. With several matches the loop overwrites it, so the last
		// row wins. Only externalId and title are copied; createTime is not read.
		SearchItem item = null;
		DatabaseHelper dbHelper = new DatabaseHelper(systemContext);
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		
		String sql = "SELECT userid,externalId,title,createTime FROM FavoritesTable where externalId=? and userid=?";
		FavoritesCursor cursor = (FavoritesCursor)db.rawQueryWithFactory(new FavoritesCursorFactory((byte) 0), sql, new String[] { externalID , userID }, null);

		if(cursor.getCount()>0)
		{
			cursor.moveToFirst();
			while(!cursor.isAfterLast())
			{
				item = new SearchItem();
				
				item.setExternalId(cursor.getExternalId());
				item.setTitle(cursor.getTitle());
				cursor.moveToNext();
			}
		}
		
		cursor.close();
		db.close();
		dbHelper.close();
		
		return item;
	}

	/**
	 * 获取当前用户的收藏列表
	 * @param systemContext
	 * @param userID
	 */
	public static List listFavorites(Context systemContext, String userID)
	{
		DatabaseHelper dbHelper = new DatabaseHelper(systemContext);
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		
		List list = new ArrayList();
		String sql = "SELECT userid,externalId,title,createTime FROM FavoritesTable where userid=?";
		
		FavoritesCursor cursor = (FavoritesCursor)db.rawQueryWithFactory(new FavoritesCursorFactory((byte) 0), sql, new String[] { userID }, null);
		if(cursor.getCount()>0)
		{
			// Walks from the last row to the first, so the list is the reverse of the order the
			// query returns rows. The query has no ORDER BY.
			cursor.moveToLast();
			while(!cursor.isBeforeFirst())
			{
				SearchItem item = new SearchItem();
				
				item.setExternalId(cursor.getExternalId());
				item.setTitle(cursor.getTitle());
				list.add(item);
				
				cursor.moveToPrevious();
			}
		}
		
		cursor.close();
		db.close();
		dbHelper.close();
		
		return list;
	}
	
	/**
	 * 添加收藏项
	 * @param systemContext
	 * @param userID
	 * @param externalID
	 * @param title
	 * @param time
	 */
	public static void addFavorite(Context systemContext, String userID, String externalID, String title, String time)
	{
		DatabaseHelper dbHelper = new DatabaseHelper(systemContext);
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		
		String sql = "SELECT userid,externalId,title,createTime FROM FavoritesTable where externalId=? and userid=?";
		FavoritesCursor cursor = (FavoritesCursor)db.rawQueryWithFactory(new FavoritesCursorFactory((byte) 0), sql, new String[] { externalID , userID }, null);
		// Inserts only when the pair is absent. An existing row keeps its title and time, and the
		// call then does nothing. The read handle is closed and a writable one is fetched for the
		// insert.
		if(cursor.getCount()==0)
		{
			cursor.close();
			db.close();
			db = dbHelper.getWritableDatabase();
			db.execSQL("insert into FavoritesTable(userid,externalId,title,createTime) values(?,?,?,?)", new String[] { userID,externalID,title,time});
		}
		else
		{
			cursor.close();
		}
		
		// Closes whichever handle is current: the writable one after an insert, otherwise the
		// readable one.
		db.close();
		dbHelper.close();
	}
	
	/**
	 * 创建收藏表
	 * @param db
	 */
	public static void createFavoritesTable(SQLiteDatabase db)
	{
		IApp.resetSession();
		// userid, externalId and title are not null, so an insert with null in any of them fails.
		// createTime is text, matching addFavorite's String time argument.
		String str = "create table FavoritesTable(userid text not null, externalId text not null, title text not null, createTime text);";
		db.execSQL(str);
	}
}
