package com.nordedex.android.search.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.nordedex.android.search.core.SearchItem;
import com.nordedex.android.search.model.AskforEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe 请求数据获取
 */
public final class AskforDao
{
	/**
	 * 请求列表
	 * @param paramContext
	 */
	public static List getAskforItems(Context paramContext)
	{
		// Returns only rows with status 1, in no fixed order. Each item carries just its external
		// id, and the create time goes on the entry. Returns an empty list, never null.
		List list = new ArrayList();
		DatabaseHelper localDatabaseHelper = new DatabaseHelper(paramContext);
		SQLiteDatabase localSQLiteDatabase = localDatabaseHelper.getReadableDatabase();
		
		String sql = "SELECT externalId, title,status,createTime FROM AskforTable WHERE status=1";
		AskforCursor localCursor = (AskforCursor)localSQLiteDatabase.rawQueryWithFactory(new AskforCursorFactory((byte) 0), sql, null, null);
		if(localCursor.getCount()>0)
		{
			localCursor.moveToFirst();
			while(!localCursor.isAfterLast())
			{
				AskforEntry entry = new AskforEntry();
				
				SearchItem item = new SearchItem();
				item.setExternalId(localCursor.getExternalId());
				entry.setItem(item);
				entry.setTimestamp(localCursor.getCreateTime());
				
				list.add(entry);
				
				localCursor.moveToNext();
			}
		}
		
		localCursor.close();
		localSQLiteDatabase.close();
		localDatabaseHelper.close();
		return list;
	}
	
	/**
	 * 是否存在该请求
	 * @param paramContext
	 * @param externalId
	 */
	public static boolean containsAskfor(Context paramContext, String externalId)
	{
		// Matches any status, so a row with status 0 still counts as present.
		DatabaseHelper localDatabaseHelper = new DatabaseHelper(paramContext);
		SQLiteDatabase localSQLiteDatabase = localDatabaseHelper.getReadableDatabase();
		String sql = "SELECT externalId, title,status,createTime FROM AskforTable where externalId=?";
		AskforCursor localCursor = (AskforCursor)localSQLiteDatabase.rawQueryWithFactory(new AskforCursorFactory((byte) 0), sql, new String[] { externalId }, null);
		
		boolean exists = false;
		if(localCursor.getCount()>0)
		{
			exists = true;
		}
		localCursor.close();
		localSQLiteDatabase.close();
		localDatabaseHelper.close();
		return exists;
	}
}
