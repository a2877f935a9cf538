/*
 * Persists search items, favourites, askfor entries and login data across SQLite tables,
 * SharedPreferences files and PDF files under IApp.pdfDirectory. Methods that touch the database
 * directly open their own DatabaseHelper and database and close both before returning, so no
 * connection is held between calls. Item lists are built in two steps: a DAO supplies the ids,
 * then findSearchItemFields fills each item's metadata and findItem marks the current user's
 * favourites as checked. Deleting an item keeps its SearchItemsTable row while an askfor or
 * favourite row names it, but always removes its LocatTable row and its files.
 */
package com.nordedex.android.search.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.nordedex.android.auth.db.AuthConstants;
import com.nordedex.android.data.DataControl;
import com.nordedex.android.search.IApp;
import com.nordedex.android.search.core.SearchItem;
import com.nordedex.android.search.database.AskforDao;
import com.nordedex.android.search.database.DatabaseHelper;
import com.nordedex.android.search.database.FavoritesDao;
import com.nordedex.android.search.database.PdfPathDao;
import com.nordedex.android.search.database.SearchItemDao;
import com.nordedex.android.search.model.ArticleSummary;
import com.nordedex.android.search.model.AskforEntry;
import com.nordedex.android.search.suggest.SearchCache;
import com.nordedex.android.utils.TextUtil;

import java.io.File;
import java.util.List;

/**
 * Static helpers over the SQLite tables and the "login db" and "register db" preferences. Each
 * instance also holds one SearchCache that lists the search history in "latest" order.
 */
public final class AppDataStore
{
    SearchCache cache = new SearchCache("latest");

    /**
     * The update has no where clause, so every AppUpgradeTable row gets the value, bound as its
     * decimal string.
     */
    public static void setAskForFirstSync(Context c, int sync)
    {
        DatabaseHelper dbhelper = new DatabaseHelper(c);
        SQLiteDatabase db = dbhelper.getWritableDatabase();
        db.execSQL("update AppUpgradeTable set isAskforFirstSync =?", new String[] {
            (new StringBuilder()).append(sync).toString()
        });
        db.close();
        dbhelper.close();
    }

    /**
     * The token is kept only in memory, in AuthConstants.sessionToken; null ends the session.
     */
    public static void saveToken(Context c, String token)
    {
        AuthConstants.sessionToken = token;
    }

    /**
     * Removes the user id that login stored through DataControl.
     */
    public void clearLoginData(Context c)
    {
        DataControl.setUserIdInfo(c, null);
    }

    /**
     * Removes the SearchItemsTable rows that only the askfor list used: rows still referenced by
     * FavoritesTable or LocatTable stay. Run it after the AskforTable rows are gone.
     */
    public static void clearAskforCache(Context c)
    {
        // The AskforTable clause keeps rows that are still listed there too. A row goes only when
        // no favourite, local or askfor row names its externalId.
        DatabaseHelper dbhelper = new DatabaseHelper(c);
        SQLiteDatabase db = dbhelper.getWritableDatabase();
        db.delete("SearchItemsTable", "externalId not in (select externalId from FavoritesTable)"
                + " and externalId not in (select externalId from LocatTable)"
                + " and externalId not in (select externalId from AskforTable)", null);
        db.close();
        dbhelper.close();
    }

    public static void saveLastTokenTime(Context c, long l)
    {
        SharedPreferences preferences = c.getSharedPreferences("login db", Context.MODE_PRIVATE);
        android.content.SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("last_token_time", l);
        // commit() writes synchronously, so the value is on disk when this returns; the other
        // setters below do the same.
        editor.commit();
    }

    /**
     * Drops the SearchItemsTable row only when neither AskforTable nor FavoritesTable names the
     * id. The LocatTable row and both files are removed in every branch, and the result is always
     * true, even if nothing existed.
     */
    public static boolean deleteItem(Context c, SearchItem item)
    {
        String id = item.getExternalId();
        DatabaseHelper dbhelper = new DatabaseHelper(c);
        SQLiteDatabase db = dbhelper.getWritableDatabase();
        String args[] = {
            id
        };
        Cursor cursor = db.rawQuery("select * from AskforTable where externalId=?", args);
        // Any row at all counts as referenced; only a count of zero falls through to the next
        // check.
        if(cursor.getCount() > 0)
        {
            DatabaseHelper.closeAll(dbhelper, db, cursor);
        } else
        {
            cursor = db.rawQuery("select * from FavoritesTable where externalId=?", args);
            if(cursor.getCount() > 0)
            {
                DatabaseHelper.closeAll(dbhelper, db, cursor);
            } else
            {
                db.delete("SearchItemsTable", "externalId=?", args);
                DatabaseHelper.closeAll(dbhelper, db, cursor);
            }
        }
        // The LocatTable delete runs whatever the reference checks above decided, on a newly
        // opened helper.
        id = item.getExternalId();
        dbhelper = new DatabaseHelper(c);
        db = dbhelper.getWritableDatabase();
        String args2[] = {
            id
        };
        db.delete("LocatTable", "externalId=?", args2);
        db.close();
        dbhelper.close();
        // The file name is the external id after TextUtil.removeEmTags. Because of String.valueOf,
        // a null directory becomes the text "null" in the path.
        File file = new File((new StringBuilder(String.valueOf(IApp.pdfDirectory))).append("/").append(TextUtil.removeEmTags(item.getExternalId())).append(".pdf").toString());
        boolean existed = file.exists();
        if(existed)
            file.delete();
        file = new File((new StringBuilder(String.valueOf(IApp.pdfDirectory))).append("/").append(TextUtil.removeEmTags(item.getExternalId())).append(".tmp").toString());
        existed = file.exists();
        if(existed)
            file.delete();
        return true;
    }

    /**
     * Never returns null: a null or empty location from the DAO becomes an empty string.
     */
    public static String getPdfPath(Context c, String id)
    {
        String location = PdfPathDao.getPdfPath(c, id);
        String path = "";
        if(!TextUtils.isEmpty(location))
            path = location;
        return path;
    }

    /**
     * Returns null, not an empty list, both when the DAO gives null and when it gives no rows.
     */
    public static List loadItemList(Context c)
    {
        List items = null;
        items = PdfPathDao.getAllPdfPaths(c);
        if(items != null && items.size() != 0)
        {
            int j = items.size();
            int i = 0;
            do
            {
                if(i >= j)
                    break;
                // Indices follow findSearchItemFields: 1 title, 2 authors, 3 affiliations, 4
                // journal, 5 summary, 6 keywords, 7 DOI, 8 PMCID, 9 date, 10 volume, 11 issue, 12
                // pagination, 13 PMID. Index 0 is not read.
                String field[] = SearchItemDao.findSearchItemFields(c, ((SearchItem)items.get(i)).getExternalId());
                ((SearchItem)items.get(i)).setTitle(field[1]);
                ((SearchItem)items.get(i)).setAuthors(TextUtil.splitToList(field[2]));
                ((SearchItem)items.get(i)).setAffiliations(TextUtil.splitToList(field[3]));
                ((SearchItem)items.get(i)).setJournal(field[4]);
                ArticleSummary s = new ArticleSummary();
                s.setText(TextUtil.splitToList(field[5]));
                ((SearchItem)items.get(i)).setAbstractText(s);
                ((SearchItem)items.get(i)).setKeywords(TextUtil.splitToList(field[6]));
                ((SearchItem)items.get(i)).setVolume(field[10]);
                ((SearchItem)items.get(i)).setIssue(field[11]);
                ((SearchItem)items.get(i)).setChecked(false);
                ((SearchItem)items.get(i)).setPubDate(field[9]);
                ((SearchItem)items.get(i)).setPMCID(field[8]);
                ((SearchItem)items.get(i)).setPMID(field[13]);
                ((SearchItem)items.get(i)).setPagination(field[12]);
                ((SearchItem)items.get(i)).setDOI(field[7]);
                // Each item starts unchecked and becomes checked only when the current user has it
                // as a favourite.
                SearchItem favoriteItem = findItem(c, ((SearchItem)items.get(i)).getExternalId());
                if(favoriteItem != null)
                    ((SearchItem)items.get(i)).setChecked(true);
                i++;
            } while(true);
            return items;
        }
        return null;
    }

    /**
     * Saves the item's metadata first, then its id, title and pdf path. The result is always true.
     */
    public static boolean storeItem(Context c, SearchItem item)
    {
        IApp.initSession();
        SearchItemDao.saveSearchItem(c, item);
        IApp.initSession();
        IApp.initSession();
        PdfPathDao.savePdfPath(c, item.getExternalId(), item.getTitle(), item.getPdfPath());
        IApp.initSession();
        return true;
    }

    /**
     * Only items that loadItemList returns, meaning those with a stored pdf path, are removed.
     * Each goes through deleteItem with its reference checks.
     */
    public static void deleteAllItems(Context c)
    {
        List itemlist = loadItemList(c);
        if(itemlist != null && itemlist.size() != 0)
        {
            int i = 0;
            int j = itemlist.size();
            while(i < j) 
            {
                deleteItem(c, (SearchItem)itemlist.get(i));
                i++;
            }
        }
    }

    public static void setCurrentUsername(Context c, String username)
    {
        SharedPreferences preferences = c.getSharedPreferences("login db", Context.MODE_PRIVATE);
        android.content.SharedPreferences.Editor editor = preferences.edit();
        editor.putString("current_username", username);
        editor.commit();
    }

    /**
     * Falls back to an empty string when no username has been stored.
     */
    public static String getCurrentUsername(Context c)
    {
        SharedPreferences pf = c.getSharedPreferences("login db", Context.MODE_PRIVATE);
        return pf.getString("current_username", "");
    }

    public static void setClientId(Context c, String clientId)
    {
        SharedPreferences preferences = c.getSharedPreferences("login db", Context.MODE_PRIVATE);
        android.content.SharedPreferences.Editor editor = preferences.edit();
        editor.putString("clientId", clientId);
        editor.commit();
    }

    /**
     * An empty or null request also removes the four saved selections from "login db", each with
     * its own editor and commit.
     */
    public static void setRegisterRequest(Context c, String request)
    {
        SharedPreferences preferences = c.getSharedPreferences("register db", Context.MODE_PRIVATE);
        android.content.SharedPreferences.Editor editor = preferences.edit();
        editor.putString("REGISTERREQUESTDTO", request);
        editor.commit();
        if(TextUtils.isEmpty(request))
        {
            preferences = c.getSharedPreferences("login db", Context.MODE_PRIVATE);
            android.content.SharedPreferences.Editor departmentEditor = preferences.edit();
            departmentEditor.remove("SELECTED_DEPARTMENT");
            departmentEditor.commit();
            preferences = c.getSharedPreferences("login db", Context.MODE_PRIVATE);
            android.content.SharedPreferences.Editor degreeEditor = preferences.edit();
            degreeEditor.remove("SELECTED_DEGREE");
            degreeEditor.commit();
            preferences = c.getSharedPreferences("login db", Context.MODE_PRIVATE);
            android.content.SharedPreferences.Editor professionalEditor = preferences.edit();
            professionalEditor.remove("SELECTED_PREFESSIONAL");
            professionalEditor.commit();
            preferences = c.getSharedPreferences("login db", Context.MODE_PRIVATE);
            android.content.SharedPreferences.Editor hospitalEditor = preferences.edit();
            hospitalEditor.remove("SELECTED_HOSPITAL");
            hospitalEditor.commit();
        }
    }

    public static boolean is3G2G(Context c)
    {
        SharedPreferences preferences = c.getSharedPreferences("login db", Context.MODE_PRIVATE);
        // False when the key has never been stored.
        return preferences.getBoolean("3G-2G", false);
    }

    /**
     * Favourites are per user, so the lookup uses the current username; a null result counts as
     * not a favourite.
     */
    public static SearchItem findItem(Context context, String id)
    {
        String currentUsername = getCurrentUsername(context);
        return FavoritesDao.findFavorite(context, id, currentUsername);
    }

    /**
     * Marks favourites as checked and copies title, authors, affiliations, journal, summary,
     * keywords, volume and issue.
     */
    public static List loadItemsWithDetails(Context c)
    {
        // The list must be non-null and allow removal, because entries without cached fields are
        // removed in place.
        List askforItems = AskforDao.getAskforItems(c);
        int i = 0;
        do
        {
            if(i >= askforItems.size())
                break;
            String externalId = ((AskforEntry)askforItems.get(i)).getItem().getExternalId();
            SearchItem item = findItem(c, externalId);
            // The checked mark is set before the field check, so an entry dropped for missing
            // fields loses it too.
            if(item != null)
                ((AskforEntry)askforItems.get(i)).getItem().setChecked(true);
            String field[] = SearchItemDao.findSearchItemFields(c, externalId);
            if(field == null)
            {
                // A row with no cached fields is dropped; the next row moves into slot i.
                askforItems.remove(i);
                continue;
            } else
            {
                ((AskforEntry)askforItems.get(i)).getItem().setTitle(field[1]);
                ((AskforEntry)askforItems.get(i)).getItem().setAuthors(TextUtil.splitToList(field[2]));
                ((AskforEntry)askforItems.get(i)).getItem().setAffiliations(TextUtil.splitToList(field[3]));
                ((AskforEntry)askforItems.get(i)).getItem().setJournal(field[4]);
                ArticleSummary s = new ArticleSummary();
                s.setText(TextUtil.splitToList(field[5]));
                ((AskforEntry)askforItems.get(i)).getItem().setAbstractText(s);
                ((AskforEntry)askforItems.get(i)).getItem().setKeywords(TextUtil.splitToList(field[6]));
                ((AskforEntry)askforItems.get(i)).getItem().setVolume(field[10]);
                ((AskforEntry)askforItems.get(i)).getItem().setIssue(field[11]);
            }
            i++;
        } while(true);
        return askforItems;
    }

    /**
     * Reloads the search history for the language into the shared instance cache on every call.
     */
    public final List fetchItems(Context c, String language)
    {
        cache.load(c, language);
        return cache.getItems();
    }

    public final void clearHistory(Context c)
    {
        cache.clearCache(c);
    }

    public final void updateCache(Context c, String searchWord, String language)
    {
        cache.save(c, searchWord, language);
    }
}
