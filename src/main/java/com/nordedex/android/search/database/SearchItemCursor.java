/*
 * Cursor over SearchItemsTable rows that returns each stored column of the current row as a
 * string, looked up by name. Lookups use getColumnIndex, which yields -1 for a column the query
 * did not select, rather than throwing as the history cursor does. Author, organization and
 * keyword come back as single stored texts, which SearchItemDao splits into lists.
 */
package com.nordedex.android.search.database;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

public final class SearchItemCursor extends SQLiteCursor {
    public SearchItemCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
        super(db, driver, editTable, query);
    }

    public final String getExternalId() {
        return getString(getColumnIndex("externalId"));
    }

    public final String getTitle() {
        return getString(getColumnIndex("title"));
    }

    public final String getAuthor() {
        return getString(getColumnIndex("author"));
    }

    public final String getOrganization() {
        return getString(getColumnIndex("organization"));
    }

    public final String getPubdate() {
        return getString(getColumnIndex("pubdate"));
    }

    public final String getVolume() {
        return getString(getColumnIndex("volume"));
    }

    public final String getIssue() {
        return getString(getColumnIndex("issue"));
    }

    public final String getPagination() {
        return getString(getColumnIndex("pagination"));
    }

    /**
     * The from_ column holds the journal name, which saveSearchItem writes from getJournal.
     */
    public final String getFrom() {
        return getString(getColumnIndex("from_"));
    }

    public final String getSummary() {
        return getString(getColumnIndex("summary"));
    }

    public final String getKeyword() {
        return getString(getColumnIndex("keyword"));
    }

    public final String getDoi() {
        return getString(getColumnIndex("doi"));
    }

    public final String getPmicd() {
        return getString(getColumnIndex("pmicd"));
    }

    /**
     * PMID was added by the version 3 upgrade, so rows stored before that upgrade hold null here.
     */
    public final String getPmid() {
        return getString(getColumnIndex("PMID"));
    }
}
