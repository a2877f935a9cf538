/*
 * Keeps a history of search words for each language: each word and language pair has one row
 * holding a use count and the time of its last use. recordSearch increments or inserts that row,
 * queryHistory reads rows back sorted by count, recency or word, and clearHistory deletes them
 * all. Each call opens its own DatabaseHelper and reads through SearchHistoryCursor, which the
 * factory supplies so that the raw query result can be cast to it.
 */
package com.nordedex.android.search.database;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.nordedex.android.search.IApp;

import java.util.ArrayList;
import java.util.List;

public final class SearchHistory {
    /**
     * Time of the last search in epoch milliseconds, as written by recordSearch.
     */
    private long endTime;
    private String language;
    private String searchWord;
    private int searchTimes;

    /**
     * Returns at most count entries, or all of them when count is negative, sorted in descending
     * order on the chosen column. Returns null instead of a list if the query throws. The orderBy
     * text never goes into the SQL itself; only one of three fixed column names does.
     */
    public static List queryHistory(Context context, int count, String orderBy, String language) {
        DatabaseHelper dbHelper = new DatabaseHelper(context);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        List historyList = new ArrayList();
        String by;
        // 'times' sorts by use count, 'latest' by last use time, and anything else, including
        // null, by the word itself, always in descending order.
        if ("times".equals(orderBy)) {
            by = "search_times";
        } else if ("latest".equals(orderBy)) {
            by = "end_time";
        } else {
            by = "search_word";
        }
        String sql = "SELECT search_word, search_times, end_time, language FROM history_search_word  order by " + by + " desc ";
        SearchHistoryCursor cursor;
        IApp.initSession();
        try {
            cursor = (SearchHistoryCursor) db.rawQueryWithFactory(new SearchHistoryCursorFactory((byte) 0), sql, null, null);
        } catch (Exception e) {
            return null;
        }
        cursor.moveToFirst();
        int i = 0;
        // a negative count means no limit
        while (!cursor.isAfterLast()) {
            // Example: with five rows and count 2, rows 0 and 1 are added and the third pass
            // breaks; with count 0 nothing is added.
            if (count < 0 || i < count) {
                SearchHistory sh = new SearchHistory();
                sh.searchWord = cursor.getSearchWord();
                sh.searchTimes = cursor.getSearchTimes();
                sh.endTime = cursor.getEndTime();
                sh.language = cursor.getLanguage();
                historyList.add(sh);
                cursor.moveToNext();
                i++;
            } else {
                break;
            }
        }
        cursor.close();
        db.close();
        return historyList;
    }

    public static void clearHistory(Context context) {
        DatabaseHelper dbHelper = new DatabaseHelper(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.delete("history_search_word", null, null);
        if (db != null) {
            db.close();
        }
        if (dbHelper != null) {
            dbHelper.close();
        }
    }

    /**
     * Example: a word already searched 4 times in the same language is updated to 5 with the
     * current time; a new word and language pair is inserted with a count of 1.
     */
    public static void recordSearch(Context context, String searchWord, String language) {
        String[] args;
        String sql = null;
        String sql2 = "SELECT search_word, search_times, end_time, language FROM history_search_word where search_word = ? and language = ?";
        DatabaseHelper dbHelper = new DatabaseHelper(context);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // The lookup matches on both word and language, so the same word searched in two languages
        // is counted in two separate rows.
        SearchHistoryCursor cursor = (SearchHistoryCursor) db.rawQueryWithFactory(new SearchHistoryCursorFactory((byte) 0), sql2,
                new String[]{String.valueOf(searchWord), String.valueOf(language)}, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            int times = cursor.getSearchTimes();
            sql = "update history_search_word set search_times = ?, end_time = ? where search_word = ? and language = ?";
            args = new String[]{String.valueOf(times + 1), String.valueOf(System.currentTimeMillis()), searchWord, language};
        } else {
            sql = "insert into history_search_word(search_word,search_times,end_time,language) values ( ? , ? , ?, ?)";
            args = new String[]{searchWord, "1", String.valueOf(System.currentTimeMillis()), language};
        }
        try {
            // The read handle is closed before a writable one is opened from the same helper for
            // the update or insert.
            db.close();
            db = dbHelper.getWritableDatabase();
            db.execSQL(sql, args);
        } catch (SQLException e) {
            // A failed write is rethrown to the caller after the finally block has closed the
            // cursor, database and helper.
            throw e;
        } finally {
            cursor.close();
            db.close();
            dbHelper.close();
        }
    }

    public final String getSearchWord() {
        return this.searchWord;
    }

    public final String getLanguage() {
        return this.language;
    }
}
