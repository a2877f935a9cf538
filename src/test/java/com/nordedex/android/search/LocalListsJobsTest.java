/*
 * Checks the Favorites and Local docs tabs after changes made outside the UI: papers are favored,
 * downloaded or asked for through ApiClient or SearchRepository, and then the tab must list them,
 * open their detail and come back. Edit mode is driven by checking row boxes directly and tapping
 * the tab's delete control. The results are confirmed both on screen and, for deletes, on the
 * server or in the PDF directory.
 */
package com.nordedex.android.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.ListView;

import com.nordedex.android.search.core.SearchItem;
import com.nordedex.android.search.core.SearchRepository;
import com.nordedex.android.search.data.ApiClient;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Favorites and Local docs tabs of a logged-in user against the replacement server: lists, details, edit-mode deletes. */
@RunWith(RobolectricTestRunner.class)
public class LocalListsJobsTest extends PanelSteps {

    /**
     * Full titles of the papers with ids cn0001 to cn0003; the list checks compare rows with these
     * by equality, so they must match the shown titles exactly.
     */
    private static final String FIRST = "社区老年高血压患者血压控制现状及影响因素分析";
    private static final String SECOND = "联合降压治疗对原发性高血压患者颈动脉内膜中层厚度的影响";
    private static final String THIRD = "高血压合并糖尿病患者夜间血压节律特点研究";

    @Before
    public void logInAsDoctor() {
        AppDriver.logIn(activity, "13812345678", "doc1001pw");
    }

    /** The papers on hypertension, as a search of the app's own repository gives them. */
    private List<SearchItem> papers() throws Exception {
        // Callers rely on this order: get(0), get(1) and get(2) are the papers cn0001, cn0002 and
        // cn0003, as the server checks in the edit-mode test bear out.
        return (List<SearchItem>) SearchRepository.search(activity, "高血压", "cn", 1, 5).getItems();
    }

    /** Favors papers from another device: the server holds them, the app has not seen them yet. */
    private void favorElsewhere(SearchItem... papers) throws Exception {
        for (SearchItem paper : papers) {
            // The server answers with the string "true" when it stores the favorite.
            assertEquals("true", new ApiClient().addFavorite(activity, paper));
        }
    }

    private void check(ListView list, String title) {
        // indexOf needs the whole title, unlike tapRow's prefix match; adding one skips the
        // pull-to-refresh header at child 0. The box is set directly instead of tapped.
        int position = rows(list).indexOf(title) + 1;
        ((CheckBox) list.getChildAt(position).findViewById(R.id.search_result_item_check)).setChecked(true);
    }

    @Test
    public void favoritesListTheServersFavoritesOpenTheirDetailAndPullInNewOnes() throws Exception {
        List<SearchItem> papers = papers();
        favorElsewhere(papers.get(0));
        AppDriver.tap(activity, R.id.favorite_menu);
        ListView favorites = (ListView) activity.findViewById(R.id.result_list);
        // Only the paper favored through the server shows, so the list is read from the server.
        AppDriver.waitFor(() -> rows(favorites).equals(Collections.singletonList(FIRST)));

        tapRow(favorites, FIRST);
        assertEquals(FIRST, AppDriver.text(activity, R.id.article_field));
        AppDriver.tap(activity, R.id.detail_back_btn);
        assertTrue(favorites.isShown());

        favorElsewhere(papers.get(1));
        // A pull-to-refresh brings in the second favorite; only membership is checked, not order.
        pull(favorites);
        AppDriver.waitFor(() -> rows(favorites).size() == 2);
        assertTrue(rows(favorites).containsAll(Arrays.asList(FIRST, SECOND)));
    }

    @Test
    public void editModeRemovesTheTwoChosenFavoritesHereAndOnTheServer() throws Exception {
        List<SearchItem> papers = papers();
        favorElsewhere(papers.get(0), papers.get(1), papers.get(2));
        AppDriver.tap(activity, R.id.favorite_menu);
        ListView favorites = (ListView) activity.findViewById(R.id.result_list);
        AppDriver.waitFor(() -> rows(favorites).size() == 3);

        // In this tab but_cite_back enters edit mode and but_additem deletes the checked rows; the
        // first two papers must go both from the list and from the server.
        AppDriver.tap(activity, R.id.but_cite_back);
        check(favorites, FIRST);
        check(favorites, SECOND);
        AppDriver.tap(activity, R.id.but_additem);
        AppDriver.waitFor(() -> rows(favorites).equals(Collections.singletonList(THIRD)));
        ApiClient server = new ApiClient();
        assertEquals("false", server.isFavorite(activity, "cn0001"));
        assertEquals("false", server.isFavorite(activity, "cn0002"));
        assertEquals("true", server.isFavorite(activity, "cn0003"));
    }

    @Test
    public void downloadedListOpensItsDetailAndEditModeDeletesTheChosenCopy() throws Exception {
        List<SearchItem> papers = papers();
        SearchRepository.downloadPdf(activity, papers.get(0));
        // A paper from another query, which the checks below show is kept as cn0004.pdf.
        SearchItem other = (SearchItem) SearchRepository.search(activity, "胰岛素", "cn", 1, 5).getItems().get(0);
        SearchRepository.downloadPdf(activity, other);
        AppDriver.tap(activity, R.id.localdoc_menu);
        ListView downloaded = (ListView) activity.findViewById(R.id.local_result_list);
        AppDriver.waitFor(() -> rows(downloaded).size() == 2);

        tapRow(downloaded, FIRST);
        assertEquals(FIRST, AppDriver.text(activity, R.id.article_field));
        AppDriver.tap(activity, R.id.detail_back_btn);
        assertTrue(downloaded.isShown());

        // In the downloaded list search_page_back enters edit mode and search_page_right deletes;
        // only the checked paper's file is removed.
        AppDriver.tap(activity, R.id.search_page_back);
        check(downloaded, FIRST);
        AppDriver.tap(activity, R.id.search_page_right);
        assertEquals(Collections.singletonList("2型糖尿病患者胰岛素强化治疗的临床疗效观察"), rows(downloaded));
        assertFalse(new File(IApp.pdfDirectory, "cn0001.pdf").exists());
        assertTrue(new File(IApp.pdfDirectory, "cn0004.pdf").exists());
    }

    @Test
    public void askedForListOpensItsDetailAndBackReturnsToThatList() throws Exception {
        assertEquals("SUCCESS", new ApiClient().askFor(activity, "en0002", "t"));
        AppDriver.tap(activity, R.id.localdoc_menu);
        // search_layout switches Local docs to its asked-for list; back from the detail must
        // return to that list, not to the downloaded one.
        AppDriver.tap(activity, R.id.search_layout);
        ListView asked = (ListView) activity.findViewById(R.id.askfor_list);
        AppDriver.waitFor(() -> rows(asked).size() == 1);

        tapRow(asked, "Home blood pressure");
        assertTrue(AppDriver.text(activity, R.id.article_field).startsWith("Home blood pressure telemonitoring"));
        AppDriver.tap(activity, R.id.detail_back_btn);
        assertTrue(asked.isShown());
        assertFalse(shown(activity, R.id.local_result_list));
    }
}
