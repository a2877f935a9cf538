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
		// Returns null when nothing matches. With duplicate rows, the last one read wins. Only the
		// id and title are filled.
		SearchItem item = null;
		DatabaseHelper localDatabaseHelper = new DatabaseHelper(systemContext);
		SQLiteDatabase localSQLiteDatabase = localDatabaseHelper.getWritableDatabase();
		
		String sql = "SELECT userid,externalId,title,createTime FROM FavoritesTable where externalId=? and userid=?";
		FavoritesCursor localFavoritesCursor = (FavoritesCursor)localSQLiteDatabase.rawQueryWithFactory(new FavoritesCursorFactory((byte) 0), sql, new String[] { externalID , userID }, null);

		if(localFavoritesCursor.getCount()>0)
		{
			localFavoritesCursor.moveToFirst();
			while(!localFavoritesCursor.isAfterLast())
			{
				item = new SearchItem();
				
				item.setExternalId(localFavoritesCursor.getExternalId());
				item.setTitle(localFavoritesCursor.getTitle());
				localFavoritesCursor.moveToNext();
			}
		}
		
		localFavoritesCursor.close();
		localSQLiteDatabase.close();
		localDatabaseHelper.close();
		
		return item;
	}

	/**
	 * 获取当前用户的收藏列表
	 * @param systemContext
	 * @param userID
	 */
	public static List listFavorites(Context systemContext, String userID)
	{
		// Rows are walked from last to first, so items come back in reverse of the query's row
		// order. Returns an empty list, never null.
		DatabaseHelper localDatabaseHelper = new DatabaseHelper(systemContext);
		SQLiteDatabase localSQLiteDatabase = localDatabaseHelper.getReadableDatabase();
		
		List list = new ArrayList();
		String sql = "SELECT userid,externalId,title,createTime FROM FavoritesTable where userid=?";
		
		FavoritesCursor localFavoritesCursor = (FavoritesCursor)localSQLiteDatabase.rawQueryWithFactory(new FavoritesCursorFactory((byte) 0), sql, new String[] { userID }, null);
		if(localFavoritesCursor.getCount()>0)
		{
			localFavoritesCursor.moveToLast();
			while(!localFavoritesCursor.isBeforeFirst())
			{
				SearchItem item = new SearchItem();
				
				item.setExternalId(localFavoritesCursor.getExternalId());
				item.setTitle(localFavoritesCursor.getTitle());
				list.add(item);
				
				localFavoritesCursor.moveToPrevious();
			}
		}
		
		localFavoritesCursor.close();
		localSQLiteDatabase.close();
		localDatabaseHelper.close();
		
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
		// Inserts only when no row has this externalId and userID. time is stored as the text
		// given.
		DatabaseHelper localDatabaseHelper = new DatabaseHelper(systemContext);
		SQLiteDatabase localSQLiteDatabase = localDatabaseHelper.getReadableDatabase();
		
		String sql = "SELECT userid,externalId,title,createTime FROM FavoritesTable where externalId=? and userid=?";
		FavoritesCursor localFavoritesCursor = (FavoritesCursor)localSQLiteDatabase.rawQueryWithFactory(new FavoritesCursorFactory((byte) 0), sql, new String[] { externalID , userID }, null);
		if(localFavoritesCursor.getCount()==0)
		{
			localFavoritesCursor.close();
			localSQLiteDatabase.close();
			// The read handle is closed and a writable one is opened for the insert.
			localSQLiteDatabase = localDatabaseHelper.getWritableDatabase();
			localSQLiteDatabase.execSQL("insert into FavoritesTable(userid,externalId,title,createTime) values(?,?,?,?)", new String[] { userID,externalID,title,time});
		}
		else
		{
			localFavoritesCursor.close();
		}
		
		localSQLiteDatabase.close();
		localDatabaseHelper.close();
	}
	
	/**
	 * 创建收藏表
	 * @param paramSQLiteDatabase
	 */
	public static void createFavoritesTable(SQLiteDatabase paramSQLiteDatabase)
	{
		// The table has no key or unique constraint, so addFavorite's lookup is the only guard
		// against duplicates.
		IApp.resetSession();
		String str = "create table FavoritesTable(userid text not null, externalId text not null, title text not null, createTime text);";
		paramSQLiteDatabase.execSQL(str);
	}
}
