/*
 * Writes fetched request items into local tables. Each new request gets an AskforTable row, and
 * saveSearchItem gives it a SearchItemsTable row with its details. saveAskforList opens and closes
 * its own database and is synchronized on the class. saveAskforItems and saveSearchItem use a
 * handle the caller opened and do not close it.
 */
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
	 * @param context
	 * @param items
	 */
	public static synchronized void saveAskforList(Context context, List items)
	{
		// A null or empty list returns without opening a database.
		if (items != null)
		{
			if (items.size() == 0)
			{
				return;
			}
			else
			{
				DatabaseHelper dbHelper = new DatabaseHelper(context);
				SQLiteDatabase db = dbHelper.getWritableDatabase();
				// The finally block closes the database and helper even when saving throws.
				try
				{
					saveAskforItems(db, items);
				}
				finally
				{
					db.close();
					dbHelper.close();
				}
			}
		}
	}
	
	/**
	 * 检索item入库
	 * @param db
	 * @param item
	 */
	public static void saveSearchItem(SQLiteDatabase db, SearchItem item)
	{
		Cursor cursor = db.rawQuery("SELECT externalId, title, author, organization, pubdate, volume, issue, pagination, from_, summary, keyword, doi, pmicd, PMID FROM SearchItemsTable where externalId=?",
				new String[] { item.getExternalId() });
		// An existing row is never rewritten. Its PMID is filled in only when the stored value is
		// empty and the new item has one.
		if (cursor.getCount() > 0)
		{
			if(!TextUtils.isEmpty(item.getPMID()))
			{
				cursor.moveToFirst();
				String storedPmid = cursor.getString(cursor.getColumnIndex("PMID"));
				if(TextUtils.isEmpty(storedPmid))
				{
					SearchItemDao.updatePmid(db, item.getPMID(), item.getExternalId());
				}
			}
		}
		else
		{
			// The column order maps from_ to the journal, summary to the abstract content and
			// pmicd to the PMCID.
			db.execSQL("insert into SearchItemsTable(externalId,title,author,organization,pubdate,volume,issue,pagination,from_,summary,keyword,doi,pmicd,PMID) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?)", new String[] { item.getExternalId(),item.getTitle(),item.getAuthorsText(),item.getAffiliationsText(),item.getPubDate(),item.getVolume(),item.getIssue(),item.getPagination(),item.getJournal(),item.getAbstractContent(),item.getKeywordsText(),item.getDOI(),item.getPMCID(),item.getPMID()});
		}
		
		cursor.close();
	}
	
	/**
	 * 请求入库
	 * @param db
	 * @param items
	 */
	public static void saveAskforItems(SQLiteDatabase db, List items)
	{
		if (items != null)
		{
			if (items.size() == 0)
			{
				return;
			}
			else
			{
				// Statuses of all existing rows are read once before the loop. The map is not
				// updated inside it, so an id that appears twice in items is inserted once per
				// occurrence.
				Map statuses = new HashMap();
				Cursor cursor = db.rawQuery("select externalId,status from AskforTable", null);
				Integer status;
				String externalId;
				
				SearchItem item;
				
				while (cursor.moveToNext())
				{
					statuses.put(cursor.getString(cursor.getColumnIndex("externalId")), new Integer(cursor.getInt(cursor.getColumnIndex("status"))));
				}
				
				cursor.close();
				// Items are walked from the end. For example, with stored {A:0, B:2} and items
				// [A,B,C], C is inserted, B is skipped and A is updated.
				for (int i = items.size() - 1; i >= 0; i--)
				{
					item = (SearchItem) items.get(i);
					externalId = item.getExternalId();
					status = (Integer) statuses.get(externalId);
					
					if (status == null)
					{
						// The status column gets item.getType(); AskforDao.getAskforItems later
						// reads only rows whose status is 1. Any status other than null or 0
						// leaves the row untouched.
						db.execSQL("insert into AskforTable(externalId,title,createTime,status) values (?,?,?,?)",new String[] {externalId,item.getTitle(),String.valueOf(System.currentTimeMillis()),String.valueOf(item.getType())});
						saveSearchItem(db, item);
					}
					else if (status.intValue() == 0)
					{
						StringBuffer quotedIds = new StringBuffer();
						if (quotedIds.length() > 0)
						{
							quotedIds.append("," + DatabaseUtils.sqlEscapeString(externalId));
						}
						else
						{
							quotedIds.append(DatabaseUtils.sqlEscapeString(externalId));
						}
						// sqlEscapeString wraps the id in single quotes and doubles any quote
						// inside it, so ab'c becomes 'ab''c'.
						db.execSQL("update AskforTable set status = " + item.getType() + " , createTime = " + System.currentTimeMillis() + " where externalId in (" + quotedIds.toString() + ")");
					}
				}
			}
		}
	}
}
