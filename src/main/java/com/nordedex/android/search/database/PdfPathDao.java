/*
 * Static helpers over LocatTable. Each call opens its own DatabaseHelper, queries through a
 * PdfPathCursorFactory so the result can be cast to PdfPathCursor, and closes the cursor, the
 * database and the helper before it returns. No connection outlives a call, so the methods can be
 * used in any order. Lookups bind externalId as a ? argument. A result is either a bare path
 * string or SearchItem objects in which only externalId and pdfPath are set.
 */
package com.nordedex.android.search.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.nordedex.android.search.core.SearchItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes LocatTable, which holds one row per externalId with a title and the path of
 * its downloaded PDF.
 */
public final class PdfPathDao {
    /**
     * Returns an empty string, not null, when no row has this externalId.
     */
    public static String getPdfPath(Context context, String externalId) {
        String path = "";
        DatabaseHelper dbHelper = new DatabaseHelper(context);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // The cast holds only because the factory builds every cursor for this query; a plain
        // rawQuery would return a cursor of another type.
        PdfPathCursor cursor = (PdfPathCursor) db.rawQueryWithFactory(new PdfPathCursorFactory((byte) 0), "SELECT externalId, title, path FROM LocatTable where externalId=?", new String[]{externalId}, null);
        // With no row, path keeps its initial empty string. With a row, moveToFirst is needed
        // first because a new cursor sits before the first row.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            path = cursor.getPath();
        }
        // Closed in reverse order of opening: cursor, then database, then helper.
        if (cursor != null) {
            cursor.close();
        }
        if (db != null) {
            db.close();
        }
        if (dbHelper != null) {
            dbHelper.close();
        }
        return path;
    }

    /**
     * Returns a raw List of SearchItem that is always a new list and is empty when the table has
     * no rows, so callers never get null.
     */
    public static List getAllPdfPaths(Context context) {
        DatabaseHelper dbHelper = new DatabaseHelper(context);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        PdfPathCursor cursor = (PdfPathCursor) db.rawQueryWithFactory(new PdfPathCursorFactory((byte) 0), "SELECT externalId, title, path FROM LocatTable", null, null);
        List items = new ArrayList();
        if (cursor.getCount() > 0) {
            // newest rows first
            cursor.moveToLast();
            // The loop ends once moveToPrevious steps past the first row. For three rows stored as
            // A, B and C, the list comes out as C, B, A.
            while (!cursor.isBeforeFirst()) {
                SearchItem item = new SearchItem();
                item.setExternalId(cursor.getExternalId());
                // The path is carried in the item's pdfPath field, and callers read it back from
                // there.
                item.setPdfPath(cursor.getPath());
                items.add(item);
                cursor.moveToPrevious();
            }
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
        return items;
    }

    /**
     * Inserts only when no row has this externalId. An existing row keeps its old title and path.
     */
    public static void savePdfPath(Context context, String externalId, String title, String path) {
        DatabaseHelper dbHelper = new DatabaseHelper(context);
        // A readable connection is enough for the existence check; the insert uses the second,
        // writable connection opened below.
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        boolean hasSaved = false;
        PdfPathCursor cursor = (PdfPathCursor) db.rawQueryWithFactory(new PdfPathCursorFactory((byte) 0), "SELECT externalId, title, path FROM LocatTable where externalId=?", new String[]{externalId}, null);
        // externalId is the primary key, so the count can only be 0 or 1.
        if (cursor.getCount() == 1) {
            hasSaved = true;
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
        // The read connection is closed before a separate writable one is opened for the insert.
        if (!hasSaved) {
            DatabaseHelper dbHelper2 = new DatabaseHelper(context);
            SQLiteDatabase db2 = dbHelper2.getWritableDatabase();
            // Title and path are bound values as well, so text containing quotes is stored exactly
            // as given.
            db2.execSQL("insert into LocatTable(externalId,title,path) values (?,?,?)", new String[]{externalId, title, path});
            if (db2 != null) {
                db2.close();
            }
            if (dbHelper2 != null) {
                dbHelper2.close();
            }
        }
    }

    /**
     * Returns null when nothing matches. Otherwise it returns an item holding only the externalId
     * and, in the pdfPath field, the path.
     */
    public static SearchItem findPdfPath(Context context, String externalID) {
        String[] args = {externalID};
        DatabaseHelper dbHelper = new DatabaseHelper(context);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        PdfPathCursor cursor = (PdfPathCursor) db.rawQueryWithFactory(new PdfPathCursorFactory((byte) 0), "SELECT externalId, title, path FROM LocatTable where externalId=?", args, null);
        SearchItem item = null;
        List items = new ArrayList();
        // For a match, moveToFirst positions the cursor before the getters read externalId and
        // path.
        if (cursor.getCount() > 0) {
            item = new SearchItem();
            cursor.moveToFirst();
            item.setExternalId(cursor.getExternalId());
            item.setPdfPath(cursor.getPath());
            items.add(item);
            cursor.moveToNext();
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
        // item is still null here when the count was 0.
        return item;
    }
}
