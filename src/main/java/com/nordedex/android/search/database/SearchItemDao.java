/*
 * Stores and loads article records in SearchItemsTable, keyed by externalId. saveSearchItem
 * flattens a SearchItem into fourteen text columns and inserts it only when no row with that id
 * exists. getAllSearchItems rebuilds SearchItem objects from every row, and findSearchItemFields
 * returns one row as a plain string array. getAllSearchItems and updatePmid work on a handle the
 * caller opened and leave it open, while the other two methods open and close their own helper.
 */
package com.nordedex.android.search.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.nordedex.android.search.core.SearchItem;
import com.nordedex.android.search.model.ArticleSummary;
import com.nordedex.android.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

public final class SearchItemDao {
    /**
     * Returns an empty list, not null, when the table has no rows; the cursor is closed here but
     * the caller's database handle is not.
     */
    public static List getAllSearchItems(SQLiteDatabase db) {
        SearchItemCursor cursor = (SearchItemCursor) db.rawQueryWithFactory(new SearchItemCursorFactory((byte) 0), "SELECT externalId, title, author, organization, pubdate, volume, issue, pagination, from_, summary, keyword, doi, pmicd, PMID FROM SearchItemsTable", null, null);
        List searchItems = new ArrayList();
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                SearchItem item = new SearchItem();
                item.setExternalId(cursor.getExternalId());
                item.setTitle(cursor.getTitle());
                // The author, organization and keyword columns are each stored as a single text
                // and turned back into lists by TextUtil.splitToList.
                item.setAuthors(TextUtil.splitToList(cursor.getAuthor()));
                item.setAffiliations(TextUtil.splitToList(cursor.getOrganization()));
                item.setJournal(cursor.getFrom());
                ArticleSummary summary = new ArticleSummary();
                // The summary column holds one text, so the abstract is rebuilt as an
                // ArticleSummary with a one-element list.
                List list = new ArrayList();
                list.add(cursor.getSummary());
                summary.setText(list);
                item.setAbstractText(summary);
                item.setKeywords(TextUtil.splitToList(cursor.getKeyword()));
                item.setDOI(cursor.getDoi());
                item.setPMCID(cursor.getPmicd());
                item.setPubDate(cursor.getPubdate());
                item.setVolume(cursor.getVolume());
                item.setIssue(cursor.getIssue());
                item.setPagination(cursor.getPagination());
                item.setPMID(cursor.getPmid());
                searchItems.add(item);
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return searchItems;
    }

    /**
     * Inserts nothing if a row with the same externalId is already stored; the existing row is not
     * updated with the new item's values.
     */
    public static void saveSearchItem(Context context, SearchItem item) {
        String sql = "insert into SearchItemsTable(externalId,title,author,organization,pubdate,volume,issue,pagination,from_,summary,keyword,doi,pmicd,PMID) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        String sql2 = "SELECT externalId, title, author, organization, pubdate, volume, issue, pagination, from_, summary, keyword, doi, pmicd, PMID FROM SearchItemsTable where externalId=?";
        String[] args = {item.getExternalId()};
        DatabaseHelper dbHelper = new DatabaseHelper(context);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        SearchItemCursor cursor = (SearchItemCursor) db.rawQueryWithFactory(new SearchItemCursorFactory((byte) 0), sql2, args, null);
        // The count is taken before the read handles are closed, and the insert uses a second
        // helper that is opened only when the count is zero.
        int count = cursor.getCount();
        if (cursor != null) {
            cursor.close();
        }
        if (db != null) {
            db.close();
        }
        if (dbHelper != null) {
            dbHelper.close();
        }
        if (count <= 0) {
            DatabaseHelper dbHelper2 = new DatabaseHelper(context);
            SQLiteDatabase db2 = dbHelper2.getWritableDatabase();
            // Argument order follows the column list in sql: getJournal fills from_ and
            // getAbstractContent fills summary.
            db2.execSQL(sql, new String[]{item.getExternalId(), item.getTitle(), item.getAuthorsText(), item.getAffiliationsText(), item.getPubDate(), item.getVolume(), item.getIssue(), item.getPagination(), item.getJournal(), item.getAbstractContent(), item.getKeywordsText(), item.getDOI(), item.getPMCID(), item.getPMID()});
            if (db2 != null) {
                db2.close();
            }
            if (dbHelper2 != null) {
                dbHelper2.close();
            }
        }
    }

    /**
     * Runs on a writable handle that the caller owns and does not close it; when no row has that
     * externalId, the update changes nothing.
     */
    public static void updatePmid(SQLiteDatabase writableDb, String pmid, String externalId) {
        writableDb.execSQL("update SearchItemsTable set PMID=? where externalId=?", new String[]{pmid, externalId});
    }

    /**
     * Returns null when no row matches. The array order differs from the SELECT list: externalId,
     * title, author, organization, from_, summary, keyword, doi, pmicd, pubdate, volume, issue,
     * pagination, PMID, so callers must index into it by that order.
     */
    public static String[] findSearchItemFields(Context context, String externalId) {
        String[] args = {externalId};
        DatabaseHelper dbHelper = new DatabaseHelper(context);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        SearchItemCursor cursor = (SearchItemCursor) db.rawQueryWithFactory(new SearchItemCursorFactory((byte) 0), "SELECT externalId, title, author, organization, pubdate, volume, issue, pagination, from_, summary, keyword, doi, pmicd, PMID FROM SearchItemsTable where externalId=?", args, null);
        String[] item = null;
        // externalId is the primary key, so at most one row can match and only the first is read.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            item = new String[]{cursor.getExternalId(), cursor.getTitle(), cursor.getAuthor(), cursor.getOrganization(), cursor.getFrom(), cursor.getSummary(), cursor.getKeyword(), cursor.getDoi(), cursor.getPmicd(), cursor.getPubdate(), cursor.getVolume(), cursor.getIssue(), cursor.getPagination(), cursor.getPmid()};
        }
        if (cursor != null) {
            cursor.close();
        }
        if (db != null) {
            db.close();
        }
        if (dbHelper != null) {
            dbHelper.close();
        }
        return item;
    }
}
