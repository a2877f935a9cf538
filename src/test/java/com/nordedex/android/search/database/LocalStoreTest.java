/*
 * Exercises the SQLite-backed DAOs and AppDataStore through a Robolectric application context,
 * writing favorites, ask-for rows, stored documents and cached search items, then reading them
 * back. Most tests share the rule that a cached item in SearchItemsTable is removed only when no
 * ask-for row, stored document or favorite still refers to it. IApp.pdfDirectory and the
 * docsearch.server property are process-wide, so tests that change them put them back afterwards.
 * The current username set through AppDataStore decides which user's favorites mark items as
 * checked and which favorite a removal drops.
 */
package com.nordedex.android.search.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.nordedex.android.auth.db.AuthConstants;
import com.nordedex.android.search.IApp;
import com.nordedex.android.search.core.SearchItem;
import com.nordedex.android.search.core.SearchRepository;
import com.nordedex.android.search.data.AppDataStore;
import com.nordedex.android.search.model.AskforEntry;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** Favorites, saved documents and ask-for rows on the app's SQLite database. */
@RunWith(RobolectricTestRunner.class)
public class LocalStoreTest {

    /**
     * Holds the PDF files that deleteItem must remove and the storage directory of the stub
     * server.
     */
    @Rule
    public TemporaryFolder pdfDir = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Captured at construction so restorePdfDirectory can undo the change made by the delete test.
     */
    private final String savedPdfDirectory = IApp.pdfDirectory;

    @After
    public void restorePdfDirectory() {
        IApp.pdfDirectory = savedPdfDirectory;
    }

    /** An item whose every field holds a value unique to that field and to the id. */
    private static SearchItem item(String id, int type) {
        SearchItem item = new SearchItem();
        item.setExternalId(id);
        item.setTitle("title-" + id);
        item.setAuthors(Arrays.asList("authorA-" + id, "authorB-" + id));
        item.setAffiliations(Arrays.asList("org-" + id));
        item.setJournal("journal-" + id);
        item.setPubDate("pubdate-" + id);
        item.setVolume("volume-" + id);
        item.setIssue("issue-" + id);
        item.setPagination("pages-" + id);
        item.setDOI("doi-" + id);
        item.setPMID("pmid-" + id);
        item.setPMCID("pmcid-" + id);
        item.setKeywords(Arrays.asList("kw-" + id));
        // The type is stored by saveAskforList as the ask-for status, which decides whether a row
        // is listed and whether it may be updated later.
        item.setPdfPath("/pdf/" + id + ".pdf");
        item.setType(type);
        return item;
    }

    private void deleteCachedItem(String id) {
        DatabaseHelper helper = new DatabaseHelper(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        // Deleting straight from the table leaves the ask-for row in place while its cached fields
        // are gone, a state the DAOs do not produce themselves.
        db.delete("SearchItemsTable", "externalId=?", new String[] {id});
        DatabaseHelper.closeAll(helper, db, null);
    }

    private Set<String> askforIds() {
        Set<String> ids = new HashSet<String>();
        // getAskforItems returns a raw list, so each entry is cast to AskforEntry to reach its
        // item.
        for (Object params : AskforDao.getAskforItems(context)) {
            ids.add(((AskforEntry) params).getItem().getExternalId());
        }
        return ids;
    }

    private static Set<String> ids(List items) {
        Set<String> ids = new HashSet<String>();
        for (Object item : items) {
            ids.add(((SearchItem) item).getExternalId());
        }
        return ids;
    }

    @Test
    public void favoritesAreKeptPerUserWithoutDuplicates() {
        // The repeated add for u1 and e1, differing only in the last argument, must not create a
        // second row.
        FavoritesDao.addFavorite(context, "u1", "e1", "title-e1", "100");
        FavoritesDao.addFavorite(context, "u1", "e1", "title-e1", "101");
        FavoritesDao.addFavorite(context, "u1", "e2", "title-e2", "200");
        FavoritesDao.addFavorite(context, "u2", "e3", "title-e3", "300");

        List u1 = FavoritesDao.listFavorites(context, "u1");
        assertEquals(2, u1.size());
        assertEquals(new HashSet<String>(Arrays.asList("e1", "e2")), ids(u1));
        assertEquals(1, FavoritesDao.listFavorites(context, "u2").size());
        assertTrue(FavoritesDao.listFavorites(context, "nobody").isEmpty());

        SearchItem found = FavoritesDao.findFavorite(context, "e2", "u1");
        assertEquals("e2", found.getExternalId());
        assertEquals("title-e2", found.getTitle());
        // The lookup is keyed by both id and user, so u2's favorite e3 is invisible to u1.
        assertNull(FavoritesDao.findFavorite(context, "e3", "u1"));
    }

    @Test
    public void removeFavoriteDropsCachedItemUnlessAskforOrLocalDocumentUsesIt() throws Exception {
        // The removal asks the server first: a logged-in session against the replacement server.
        StubServer server = StubServer.start(0, new File("stubs/server/data"), pdfDir.getRoot());
        System.setProperty("docsearch.server", server.address());
        // Clearing the token makes recordLogin open a fresh session instead of reusing one left by
        // another test.
        AuthConstants.sessionToken = null;
        try {
            assertTrue(SearchRepository.recordLogin(context, "13812345678", "doc1001pw"));
            removeFavoriteKeepsWhatOthersUse();
        } finally {
            System.clearProperty("docsearch.server");
            server.stop();
        }
    }

    private void removeFavoriteKeepsWhatOthersUse() throws Exception {
        AppDataStore.setCurrentUsername(context, "u1");
        // Three cases: only is cached by saveSearchItem alone, asked is also in the ask-for list
        // and favorited by u2, and local is a stored document.
        SearchItemDao.saveSearchItem(context, item("only", 0));
        SearchItemStore.saveAskforList(context, new ArrayList(Arrays.asList(item("asked", 1))));
        AppDataStore.storeItem(context, item("local", 0));
        for (String id : new String[] {"only", "asked", "local"}) {
            FavoritesDao.addFavorite(context, "u1", id, "title-" + id, "1");
        }
        FavoritesDao.addFavorite(context, "u2", "asked", "title-asked", "2");

        for (String id : new String[] {"only", "asked", "local"}) {
            // removeFavorite takes no user, so it drops the favorite of the current username set
            // above, u1.
            SearchRepository.removeFavorite(context, item(id, 0));
            assertNull(id, FavoritesDao.findFavorite(context, id, "u1"));
        }
        assertNotNull(FavoritesDao.findFavorite(context, "asked", "u2"));
        // Only the item referenced by nothing else loses its cached fields; asked and local are
        // still used and keep theirs.
        assertNull(SearchItemDao.findSearchItemFields(context, "only"));
        assertNotNull(SearchItemDao.findSearchItemFields(context, "asked"));
        assertNotNull(SearchItemDao.findSearchItemFields(context, "local"));
    }

    @Test
    public void storedDocumentsLoadBackEachFieldInPlaceAndMarkTheUsersFavorites() {
        AppDataStore.setCurrentUsername(context, "u1");
        AppDataStore.storeItem(context, item("d1", 0));
        AppDataStore.storeItem(context, item("d2", 0));
        FavoritesDao.addFavorite(context, "u1", "d1", "title-d1", "1");
        // d2 is favorited by u2 only, so for current user u1 just d1 should come back checked.
        FavoritesDao.addFavorite(context, "u2", "d2", "title-d2", "1");

        List items = AppDataStore.loadItemList(context);
        assertEquals(2, items.size());
        for (Object o : items) {
            SearchItem loaded = (SearchItem) o;
            String id = loaded.getExternalId();
            assertEquals("title-" + id, loaded.getTitle());
            assertEquals(Arrays.asList("authorA-" + id, "authorB-" + id), loaded.getAuthors());
            assertEquals(Arrays.asList("org-" + id), loaded.getAffiliations());
            assertEquals("journal-" + id, loaded.getJournal());
            assertEquals("pubdate-" + id, loaded.getPubDate());
            assertEquals("volume-" + id, loaded.getVolume());
            assertEquals("issue-" + id, loaded.getIssue());
            assertEquals("pages-" + id, loaded.getPagination());
            assertEquals("doi-" + id, loaded.getDOI());
            assertEquals("pmid-" + id, loaded.getPMID());
            assertEquals("pmcid-" + id, loaded.getPMCID());
            assertEquals(Arrays.asList("kw-" + id), loaded.getKeywords());
            assertEquals("/pdf/" + id + ".pdf", loaded.getPdfPath());
            assertEquals(id, "d1".equals(id), loaded.isChecked());
        }
        assertEquals("/pdf/d2.pdf", AppDataStore.getPdfPath(context, "d2"));
    }

    @Test
    public void deleteItemRemovesLocationAndFilesAndKeepsCachedItemsThatRowsStillReference() throws Exception {
        IApp.pdfDirectory = pdfDir.getRoot().getPath();
        // deleteItem is expected to remove both the .pdf and the .tmp file named after the item id
        // inside IApp.pdfDirectory.
        File pdf = pdfDir.newFile("plain.pdf");
        File tmp = pdfDir.newFile("plain.tmp");
        AppDataStore.storeItem(context, item("plain", 0));
        AppDataStore.storeItem(context, item("asked", 0));
        AppDataStore.storeItem(context, item("faved", 0));
        SearchItemStore.saveAskforList(context, new ArrayList(Arrays.asList(item("asked", 1))));
        FavoritesDao.addFavorite(context, "u1", "faved", "title-faved", "1");
        FavoritesDao.addFavorite(context, "u2", "faved", "title-faved", "2");

        for (String id : new String[] {"plain", "asked", "faved"}) {
            // Every delete reports true and removes the location row, whether or not the cached
            // item survives.
            assertTrue(AppDataStore.deleteItem(context, item(id, 0)));
            assertNull(id, PdfPathDao.findPdfPath(context, id));
        }
        assertFalse(pdf.exists());
        assertFalse(tmp.exists());
        assertNull(SearchItemDao.findSearchItemFields(context, "plain"));
        assertNotNull(SearchItemDao.findSearchItemFields(context, "asked"));
        assertNotNull(SearchItemDao.findSearchItemFields(context, "faved"));
        // With every stored document deleted the list comes back as null, not as an empty list.
        assertNull(AppDataStore.loadItemList(context));
    }

    @Test
    public void askforListStoresItemsAndUpdatesOnlyRowsWithStatusZero() {
        SearchItemStore.saveAskforList(context, new ArrayList(Arrays.asList(item("a1", 1), item("a0", 0))));

        assertEquals(new HashSet<String>(Arrays.asList("a1")), askforIds());
        // a0 has a row, since containsAskfor finds it, but getAskforItems lists only a1, whose
        // status is 1.
        assertTrue(AskforDao.containsAskfor(context, "a0"));
        assertFalse(AskforDao.containsAskfor(context, "none"));
        // findSearchItemFields returns a positional array, so these indexes pin down the column
        // layout of the cached item.
        String[] fields = SearchItemDao.findSearchItemFields(context, "a1");
        assertEquals("title-a1", fields[1]);
        assertEquals("journal-a1", fields[4]);
        assertEquals("doi-a1", fields[7]);
        assertEquals("pmcid-a1", fields[8]);
        assertEquals("pubdate-a1", fields[9]);
        assertEquals("volume-a1", fields[10]);
        assertEquals("issue-a1", fields[11]);
        assertEquals("pages-a1", fields[12]);
        assertEquals("pmid-a1", fields[13]);

        // a0 (status 0) takes the new type; a1 (status 1) is left as it is.
        SearchItemStore.saveAskforList(context, new ArrayList(Arrays.asList(item("a1", 0), item("a0", 1))));
        // Trace: a1 keeps status 1 and stays listed, a0 moves from 0 to 1 and becomes listed,
        // giving both ids.
        assertEquals(new HashSet<String>(Arrays.asList("a1", "a0")), askforIds());
    }

    @Test
    public void loadItemsWithDetailsDropsRowWithoutCachedFieldsAndFillsTheFollowingRows() {
        AppDataStore.setCurrentUsername(context, "u1");
        SearchItemStore.saveAskforList(context, new ArrayList(Arrays.asList(item("b1", 1), item("b2", 1), item("b3", 1))));
        List rows = AskforDao.getAskforItems(context);
        // The ids are taken from the returned row order rather than insertion order, so the test
        // does not depend on how the DAO sorts rows.
        String dropped = ((AskforEntry) rows.get(0)).getItem().getExternalId();
        String last = ((AskforEntry) rows.get(2)).getItem().getExternalId();
        deleteCachedItem(dropped);
        FavoritesDao.addFavorite(context, "u1", last, "title-" + last, "1");

        List details = AppDataStore.loadItemsWithDetails(context);
        // Three rows minus the one whose cached fields were deleted leaves two, and the row after
        // the gap still gets its own fields.
        assertEquals(2, details.size());
        for (Object o : details) {
            SearchItem loaded = ((AskforEntry) o).getItem();
            String id = loaded.getExternalId();
            assertFalse(dropped.equals(id));
            assertEquals("title-" + id, loaded.getTitle());
            assertEquals(Arrays.asList("authorA-" + id, "authorB-" + id), loaded.getAuthors());
            assertEquals(Arrays.asList("org-" + id), loaded.getAffiliations());
            assertEquals("journal-" + id, loaded.getJournal());
            assertEquals("volume-" + id, loaded.getVolume());
            assertEquals("issue-" + id, loaded.getIssue());
            assertEquals(id, last.equals(id), loaded.isChecked());
        }
    }
}
