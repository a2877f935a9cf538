/*
 * Drives the search tab of the launcher activity through its widgets and checks the texts, icons
 * and list rows the replacement server's data produces. Each test starts from the activity and app
 * fields inherited from PanelSteps and uses its search, results and shown helpers along with
 * AppDriver's tap, text and waitFor. Searches answer asynchronously, so waitFor polls until a
 * condition holds before the assertions that depend on it. Two private helpers read a TextView's
 * left compound icon and the row texts of a list. The sort test swaps the docsearch.server system
 * property mid-test and puts it back, so it relies on each request reading that property.
 */
package com.nordedex.android.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;


/** The search tab, run from the launcher activity against the replacement server: box, words, history, source, sort, pages. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest extends PanelSteps {

    /**
     * Returns the resource id that the left compound drawable (slot 0 of getCompoundDrawables) was
     * created from, read through Robolectric's shadow; the view must have a left drawable.
     */
    private static int iconOf(TextView view) {
        Drawable left = view.getCompoundDrawables()[0];
        return Shadows.shadowOf(left).getCreatedFromResId();
    }

    /**
     * Walks the direct children of the list in display order and reads the TextView with textId
     * inside each one, so the result keeps the on-screen order of the suggestion or history rows.
     */
    private List<String> words(int listId, int textId) {
        ViewGroup list = (ViewGroup) activity.findViewById(listId);
        List<String> words = new ArrayList<String>();
        for (int i = 0; i < list.getChildCount(); i++) {
            words.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return words;
    }

    @Test
    public void keywordSearchShowsTheFirstResultsWithTheirTotalAndSource() {
        search(activity, "高血压");

        assertEquals("“高血压”的检索结果", AppDriver.text(activity, R.id.textview_tip));
        assertEquals("中文文献共找到 3 篇", AppDriver.text(activity, R.id.textview_find));
        assertEquals(R.drawable.cn, iconOf((TextView) activity.findViewById(R.id.textview_find)));
        assertEquals(Arrays.asList("社区老年高血压患者血压控制现状及影响因素分析", "联合降压治疗对原发性高血压患者颈动脉内膜中层厚度的影响",
                "高血压合并糖尿病患者夜间血压节律特点研究"), results(activity));
        // All three results fit on the first page, so the more row stays hidden.
        assertFalse(shown(activity, R.id.list_more));
    }

    @Test
    public void typingOffersWordsAndATappedWordIsSearched() {
        AppDriver.tap(activity, R.id.search_menu);
        ((TextView) activity.findViewById(R.id.edittext_search)).setText("高");
        AppDriver.waitFor(() -> shown(activity, R.id.suggestion_box));
        // The suggestions for the single typed character come back in server order, and only words
        // containing it appear.
        assertEquals(Arrays.asList("高血压", "原发性高血压"), words(R.id.suggestion_items_box, R.id.word_text));

        // The tap goes to the row that holds the matched text, not to the TextView itself.
        AppDriver.tap((View) AppDriver.byText(activity, "原发性高血压").getParent());
        AppDriver.waitFor(() -> AppDriver.text(activity, R.id.textview_tip).contains("原发性高血压"));
        assertEquals("中文文献共找到 1 篇", AppDriver.text(activity, R.id.textview_find));
    }

    @Test
    public void historyListsSearchesNewestFirstWithTheirSourceAndReplaysDeletesAndClears() {
        search(activity, "高血压");
        AppDriver.tap(activity, R.id.sort);
        AppDriver.tap(activity, R.id.language_en);
        // The source switch re-runs the current keyword against the English source and records it
        // in history. Waiting for its count ensures that run has finished before the next search
        // starts.
        AppDriver.waitFor(() -> AppDriver.text(activity, R.id.textview_find).equals("外文文献共找到 0 篇"));
        search(activity, "asthma");
        // Clearing the box replaces the results with the history list.
        AppDriver.tap(activity, R.id.image_clear_text);

        // Newest first: the English search, then the English re-run from the source switch, then
        // the first Chinese search. The icons that follow tell the two identical keywords apart by
        // source.
        assertEquals(Arrays.asList("asthma", "高血压", "高血压"), words(R.id.history_items_box, R.id.history_item_keyword));
        ViewGroup rows = (ViewGroup) activity.findViewById(R.id.history_items_box);
        assertEquals(R.drawable.lang_en, iconOf((TextView) rows.getChildAt(0).findViewById(R.id.history_item_keyword)));
        assertEquals(R.drawable.lang_cn, iconOf((TextView) rows.getChildAt(2).findViewById(R.id.history_item_keyword)));

        // Replaying the oldest row searches again with that row's Chinese source. The entry moves
        // to the top and the list still holds three rows.
        AppDriver.tap(rows.getChildAt(2));
        AppDriver.waitFor(() -> AppDriver.text(activity, R.id.textview_find).equals("中文文献共找到 3 篇"));
        AppDriver.tap(activity, R.id.image_clear_text);
        assertEquals(Arrays.asList("高血压", "asthma", "高血压"), words(R.id.history_items_box, R.id.history_item_keyword));
        assertEquals(R.drawable.lang_cn, iconOf((TextView) rows.getChildAt(0).findViewById(R.id.history_item_keyword)));

        // The delete icon removes only its own row.
        AppDriver.tap(rows.getChildAt(0).findViewById(R.id.delete_icon));
        assertEquals(Arrays.asList("asthma", "高血压"), words(R.id.history_items_box, R.id.history_item_keyword));

        AppDriver.tap(activity, R.id.history_clear_all);
        // rows is the same ViewGroup read earlier; after clear-all it has no children left.
        assertEquals(0, rows.getChildCount());
    }

    @Test
    public void sourceSwitchesFromTheResultsBarAndFromTheBox() {
        search(activity, "hypertension");
        // The default source is Chinese, and the English keyword matches nothing there.
        assertEquals("中文文献共找到 0 篇", AppDriver.text(activity, R.id.textview_find));

        AppDriver.tap(activity, R.id.text_layout);
        // The results-bar switch opens a popup window, and the test reaches its English option
        // through the latest popup that Robolectric recorded.
        Shadows.shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.language_en).performClick();
        AppDriver.waitFor(() -> AppDriver.text(activity, R.id.textview_find).equals("外文文献共找到 3 篇"));
        assertEquals(R.drawable.usa, iconOf((TextView) activity.findViewById(R.id.textview_find)));

        AppDriver.tap(activity, R.id.sort);
        // The sort button also reveals the language selector inside the box, which is the second
        // way to switch.
        assertTrue(shown(activity, R.id.search_select_language));
        AppDriver.tap(activity, R.id.language_cn);
        AppDriver.waitFor(() -> AppDriver.text(activity, R.id.textview_find).equals("中文文献共找到 0 篇"));
    }

    @Test
    public void sortingReordersAndAFailedSortGivesBackThePreviousMode() {
        search(activity, "高血压");
        AppDriver.tap(activity, R.id.button_sort1);
        // The first sort button reorders the three results so that the diabetes paper leads and
        // the community paper follows.
        AppDriver.waitFor(() -> results(activity).get(0).startsWith("高血压合并糖尿病"));
        assertTrue(results(activity).get(1).startsWith("社区老年"));

        String server = System.getProperty("docsearch.server");
        // Nothing listens on port 1 of loopback, so the journal-order request fails and the app
        // shows its system-error toast.
        System.setProperty("docsearch.server", "http://127.0.0.1:1");
        AppDriver.tap(activity, R.id.button_sort3);
        AppDriver.waitFor(() -> "系统错误，请稍后再试".equals(AppDriver.toast()));
        // The failed sort leaves the previous order on screen.
        assertTrue(results(activity).get(0).startsWith("高血压合并糖尿病"));

        // Had the failed tap kept journal order as the active mode, this tap would be ignored.
        System.setProperty("docsearch.server", server);
        AppDriver.tap(activity, R.id.button_sort3);
        AppDriver.waitFor(() -> results(activity).get(0).startsWith("社区老年"));
        assertTrue(results(activity).get(1).startsWith("高血压合并糖尿病"));
    }

    @Test
    public void moreAppendsTheNextPageUntilAllAreShown() throws Exception {
        // A library with 23 English papers on hypertension: one page of 20 and three more.
        JSONArray papers = new JSONArray(AppDriver.data("papers.json"));
        // Clones entry 18 of the seeded papers twenty times with new ids and numbered titles. With
        // the three English hypertension papers already in the data, this gives 3 + 20 = 23
        // matches, and entry 18 must be one that the search matches.
        JSONObject first = papers.getJSONObject(18);
        for (int i = 0; i < 20; i++) {
            papers.put(new JSONObject(first.toString()).put("externalId", "en09" + i).put("title", "Hypertension follow-up " + i));
        }
        // Restarts the app on a data folder whose papers.json is the enlarged copy.
        app.restart(AppDriver.dataWith(folder.getRoot(), "papers.json", papers.toString()));
        // The English source is chosen before searching so the query runs against it.
        AppDriver.tap(activity, R.id.sort);
        AppDriver.tap(activity, R.id.language_en);
        search(activity, "hypertension");
        assertEquals("外文文献共找到 23 篇", AppDriver.text(activity, R.id.textview_find));
        assertEquals(20, results(activity).size());
        assertTrue(shown(activity, R.id.list_more));

        AppDriver.tap(activity, R.id.list_more);
        // The second page adds the remaining 3 to the first 20, making 23, and the more row then
        // disappears.
        AppDriver.waitFor(() -> results(activity).size() == 23);
        assertFalse(shown(activity, R.id.list_more));
        // Twenty-three distinct titles show that the second page did not repeat rows of the first.
        assertEquals(23, new HashSet<String>(results(activity)).size());
    }
}
