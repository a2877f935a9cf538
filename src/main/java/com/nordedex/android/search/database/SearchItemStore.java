package com.nordedex.android.search.database;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.nordedex.android.search.core.SearchItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Des 存储操作 class
 */
public final class SearchItemStore
{
	/**
	 * 同步用户请求列表到数据表
	 * 			
	 * @param paramContext
	 * @param paramList
	 */
	public static synchronized void saveAskforList(Context paramContext, List paramList)
	{
		// The class-level lock serializes callers. A null or empty list returns before the
		// database is opened.
		if (paramList != null)
		{
			if (paramList.size() == 0)
			{
				return;
			}
			else
			{
				DatabaseHelper localDatabaseHelper = new DatabaseHelper(paramContext);
				SQLiteDatabase localSQLiteDatabase = localDatabaseHelper.getWritableDatabase();
				try
				{
					saveAskforItems(localSQLiteDatabase, paramList);
				}
				finally
				{
					localSQLiteDatabase.close();
					localDatabaseHelper.close();
				}
			}
		}
	}
	
	/**
	 * 检索item入库
	 * @param paramSQLiteDatabase
	 * @param paramSearchItem
	 */
	public static void saveSearchItem(SQLiteDatabase paramSQLiteDatabase, SearchItem paramSearchItem)
	{
		// An existing row is never rewritten, except that an empty stored PMID is filled from a
		// non-empty one. All other fields keep their first stored values.
		Cursor localCursor = paramSQLiteDatabase.rawQuery("SELECT externalId, title, author, organization, pubdate, volume, issue, pagination, from_, summary, keyword, doi, pmicd, PMID FROM SearchItemsTable where externalId=?",
				new String[] { paramSearchItem.getExternalId() });
		if (localCursor.getCount() > 0)
		{
			if(!TextUtils.isEmpty(paramSearchItem.getPMID()))
			{
				localCursor.moveToFirst();
				String storedPmid = localCursor.getString(localCursor.getColumnIndex("PMID"));
				if(TextUtils.isEmpty(storedPmid))
				{
					SearchItemDao.updatePmid(paramSQLiteDatabase, paramSearchItem.getPMID(), paramSearchItem.getExternalId());
				}
			}
		}
		else
		{
			// Fourteen values are passed in column order; the journal goes into from_ and the
			// PMCID into pmicd.
			paramSQLiteDatabase.execSQL("insert into SearchItemsTable(externalId,title,author,organization,pubdate,volume,issue,pagination,from_,summary,keyword,doi,pmicd,PMID) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?)", new String[] { paramSearchItem.getExternalId(),paramSearchItem.getTitle(),paramSearchItem.getAuthorsText(),paramSearchItem.getAffiliationsText(),paramSearchItem.getPubDate(),paramSearchItem.getVolume(),paramSearchItem.getIssue(),paramSearchItem.getPagination(),paramSearchItem.getJournal(),paramSearchItem.getAbstractContent(),paramSearchItem.getKeywordsText(),paramSearchItem.getDOI(),paramSearchItem.getPMCID(),paramSearchItem.getPMID()});
		}
		
		localCursor.close();
	}
	
	/**
	 * 请求入库
	 * @param paramSQLiteDatabase
	 * @param paramList
	 */
	public static void saveAskforItems(SQLiteDatabase paramSQLiteDatabase, List paramList)
	{
		if (paramList != null)
		{
			if (paramList.size() == 0)
			{
				return;
			}
			else
			{
				// All stored statuses are read into a map first, so no item needs a query of its
				// own.
				Map localHashMap = new HashMap();
				Cursor localCursor = paramSQLiteDatabase.rawQuery("select externalId,status from AskforTable", null);
				Integer status;
				String externalId;
				
				SearchItem localSearchItem;
				
				while (localCursor.moveToNext())
				{
					localHashMap.put(localCursor.getString(localCursor.getColumnIndex("externalId")), new Integer(localCursor.getInt(localCursor.getColumnIndex("status"))));
				}
				
				localCursor.close();
				for (int i = paramList.size() - 1; i >= 0; i--)
				{
					localSearchItem = (SearchItem) paramList.get(i);
					externalId = localSearchItem.getExternalId();
					status = (Integer) localHashMap.get(externalId);
					
					// An unknown id gets a row stamped with the current time and the item type as
					// status, plus a full item row.
					if (status == null)
					{
						paramSQLiteDatabase.execSQL("insert into AskforTable(externalId,title,createTime,status) values (?,?,?,?)",new String[] {externalId,localSearchItem.getTitle(),String.valueOf(System.currentTimeMillis()),String.valueOf(localSearchItem.getType())});
						saveSearchItem(paramSQLiteDatabase, localSearchItem);
					}
					else if (status.intValue() == 0)
					{
						// A row with status 0 takes the item type as status and a new time; rows
						// with other statuses are left alone. The buffer is new for each item, so
						// it holds one quoted id.
						StringBuffer localStringBuffer = new StringBuffer();
						if (localStringBuffer.length() > 0)
						{
							localStringBuffer.append("," + DatabaseUtils.sqlEscapeString(externalId));
						}
						else
						{
							localStringBuffer.append(DatabaseUtils.sqlEscapeString(externalId));
						}
						paramSQLiteDatabase.execSQL("update AskforTable set status = " + localSearchItem.getType() + " , createTime = " + System.currentTimeMillis() + " where externalId in (" + localStringBuffer.toString() + ")");
					}
				}
			}
		}
	}
}
