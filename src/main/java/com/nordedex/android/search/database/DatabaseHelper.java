/*
 * Opens and versions the app's local SQLite store. On first creation it builds the search history
 * table, SearchItemsTable and the other tables listed in onCreate, and it adds to them when an
 * older schema is upgraded to version 3. Most callers shown here build a new helper for each
 * operation, open a readable or writable handle from it, and close the cursor, handle and helper
 * when done; closeAll closes them in that order. The upgraded flag records, for each helper
 * instance, whether opening it ran the version 3 migration.
 */
package com.nordedex.android.search.database;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.nordedex.android.search.IApp;

public final class DatabaseHelper extends SQLiteOpenHelper {
    private Context context;
    /**
     * True only after onUpgrade has run on this instance; a freshly created database leaves it
     * false, because onCreate runs instead of onUpgrade.
     */
    private boolean upgraded;

    public DatabaseHelper(Context context) {
        // The database name and schema version 3 are fixed here; SQLiteOpenHelper compares 3 with
        // the version stored in the file on first open and calls onCreate for a new file or
        // onUpgrade for an older one.
        super(context, "i-md.search.phone", null, 3);
        this.upgraded = false;
        this.context = context;
    }

    /**
     * Closes the cursor, then the database handle, then the helper, skipping any argument that is
     * null, so it also works when opening stopped part way.
     */
    public static void closeAll(DatabaseHelper dbHelper, SQLiteDatabase db, Cursor cursor) {
        if (cursor != null) {
            cursor.close();
        }
        if (db != null) {
            db.close();
        }
        if (dbHelper != null) {
            dbHelper.close();
        }
    }

    public final boolean isUpgraded() {
        return this.upgraded;
    }

    /**
     * Runs once for a new database file. All create statements share one try block, so a failing
     * statement skips every table after it, including the favorites and upgrade tables.
     */
    @Override // android.database.sqlite.SQLiteOpenHelper
    public final void onCreate(SQLiteDatabase db) {
        IApp.resetSession();
        try {
            IApp.resetSession();
            db.execSQL("create table history_search_word(search_word text not null, search_times int, end_time long, language text not null);");
            IApp.resetSession();
            db.execSQL("create table SearchItemsTable(externalId text primary key, title text not null, author text not null, organization text not null, from_ text , pubdate text , volume text , issue text , pagination text , summary text not null, keyword text not null, doi text, PMID text, pmicd text);");
            IApp.resetSession();
            db.execSQL("create table ItemStateTable(createTime long primary key, externalId text not null, title text not null, state int);");
            IApp.resetSession();
            db.execSQL("create table LocatTable(externalId text primary key, title text not null, path text not null);");
            IApp.resetSession();
            db.execSQL("create table DownloadingTable(externalId text primary key, title text not null, progress int);");
            IApp.resetSession();
            db.execSQL("create table AskforTable(externalId text primary key, title text not null, createTime long, status int );");
            FavoritesDao.createFavoritesTable(db);
            AppUpgrade.createAppUpgradeTable(db);
        } catch (SQLException e) {
            // table creation errors are ignored
        }
    }

    /**
     * Only a move to version 3 from a lower version is handled: it adds the favorites and upgrade
     * tables and the PMID column, then marks this instance as upgraded. Any other version pair
     * leaves the schema unchanged.
     */
    @Override // android.database.sqlite.SQLiteOpenHelper
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        IApp.resetSession();
        if (oldVersion < newVersion && newVersion == 3) {
            FavoritesDao.createFavoritesTable(db);
            AppUpgrade.createAppUpgradeTable(db);
            db.execSQL("alter table SearchItemsTable add column PMID text");
            this.upgraded = true;
        }
    }
}
