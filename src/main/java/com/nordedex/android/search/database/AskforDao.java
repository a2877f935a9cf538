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
	 * @param context
	 */
	public static List getAskforItems(Context context)
	{
		// Returns only rows with status 1, in no fixed order. Each item carries just its external
		// id, and the create time goes on the entry. Returns an empty list, never null.
		List list = new ArrayList();
		DatabaseHelper dbHelper = new DatabaseHelper(context);
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		
		String sql = "SELECT externalId, title,status,createTime FROM AskforTable WHERE status=1";
		AskforCursor cursor = (AskforCursor)db.rawQueryWithFactory(new AskforCursorFactory((byte) 0), sql, null, null);
		if(cursor.getCount()>0)
		{
			cursor.moveToFirst();
			while(!cursor.isAfterLast())
			{
				AskforEntry entry = new AskforEntry();
				
				SearchItem item = new SearchItem();
				item.setExternalId(cursor.getExternalId());
				entry.setItem(item);
				entry.setTimestamp(cursor.getCreateTime());
				
				list.add(entry);
				
				cursor.moveToNext();
			}
		}
		
		cursor.close();
		db.close();
		dbHelper.close();
		return list;
	}
	
	/**
	 * 是否存在该请求
	 * @param context
	 * @param externalId
	 */
	public static boolean containsAskfor(Context context, String externalId)
	{
		// Matches any status, so a row with status 0 still counts as present.
		DatabaseHelper dbHelper = new DatabaseHelper(context);
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		String sql = "SELECT externalId, title,status,createTime FROM AskforTable where externalId=?";
		AskforCursor cursor = (AskforCursor)db.rawQueryWithFactory(new AskforCursorFactory((byte) 0), sql, new String[] { externalId }, null);
		
		boolean exists = false;
		if(cursor.getCount()>0)
		{
			exists = true;
		}
		cursor.close();
		db.close();
		dbHelper.close();
		return exists;
	}
}
