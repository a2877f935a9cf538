/*
 * Exercises the article detail end to end. Each test searches and opens a result through the
 * inherited PanelSteps helpers on its activity, then taps the detail's buttons and checks the
 * effect on views, toasts, alert dialogs, the server or the PDF folder. Favorite state is checked
 * twice: by the drawable resource on close_btn, and by asking the server through a separate
 * ApiClient.
 */
package com.nordedex.android.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nordedex.android.search.data.ApiClient;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowInstrumentation;

/** The article detail opened from a search result, against the replacement server: fields, favorite, share, text size, reading. */
@RunWith(RobolectricTestRunner.class)
public class DetailJobsTest extends PanelSteps {

    /**
     * Identifies the icon by the resource id Robolectric recorded when the drawable was loaded, so
     * fav_on_up and fav_off_up are told apart without comparing images.
     */
    private int favoriteIcon() {
        return Shadows.shadowOf(((ImageView) activity.findViewById(R.id.close_btn)).getDrawable()).getCreatedFromResId();
    }

    /**
     * In pixels, as getTextSize gives them.
     */
    private float textSize(int id) {
        return ((TextView) activity.findViewById(id)).getTextSize();
    }

    @Test
    public void resultOpensItsDetailWithTheArticlesFields() {
        search(activity, "高血压");
        openResult(activity, "社区老年");

        assertEquals("社区老年高血压患者血压控制现状及影响因素分析", AppDriver.text(activity, R.id.article_field));
        assertEquals("王立新,陈慧敏,刘建国,", AppDriver.text(activity, R.id.article_url_field));
        assertEquals("东方慢病研究", AppDriver.text(activity, R.id.journal_field));
        assertEquals("(2012)", AppDriver.text(activity, R.id.date_field));
        assertEquals("1008-5527", AppDriver.text(activity, R.id.cissn_field));
        assertTrue(AppDriver.text(activity, R.id.abstract_field).startsWith("高血压是社区老年人群最常见的慢性病之一"));
        assertEquals(R.drawable.fav_off_up, favoriteIcon());
    }

    @Test
    public void favoriteTappedInTheDetailIsAddedAndThenRemovedOnTheServer() throws Exception {
        AppDriver.logIn(activity, "13812345678", "doc1001pw");
        search(activity, "高血压");
        openResult(activity, "社区老年");
        // A separate client that asks the server directly, independent of what the detail screen
        // shows.
        ApiClient server = new ApiClient();

        // close_btn toggles the favorite: the first tap adds, the second removes. Each step waits
        // for its toast before the server is asked.
        AppDriver.tap(activity, R.id.close_btn);
        AppDriver.waitFor(() -> "收藏成功".equals(AppDriver.toast()));
        // isFavorite answers with text, so it is compared with "true" and "false" as strings.
        assertEquals("true", server.isFavorite(activity, "cn0001"));
        assertEquals(R.drawable.fav_on_up, favoriteIcon());

        AppDriver.tap(activity, R.id.close_btn);
        AppDriver.waitFor(() -> "已取消收藏".equals(AppDriver.toast()));
        assertEquals("false", server.isFavorite(activity, "cn0001"));
        assertEquals(R.drawable.fav_off_up, favoriteIcon());

        // A pull on the Favorites tab asks the server again, and the paper stays away.
        AppDriver.tap(activity, R.id.favorite_menu);
        // The Favorites tab shows its papers in result_list, which the pull refreshes from the
        // server.
        ListView favorites = (ListView) activity.findViewById(R.id.result_list);
        pull(favorites);
        // The refresh header going back to its idle label marks the end of the refresh.
        AppDriver.waitFor(() -> AppDriver.text(activity, R.id.head_tipsTextView).equals("下拉刷新"));
        // An empty list after the server was asked again shows that the removal reached the
        // server, not only the local icon.
        assertTrue(rows(favorites).isEmpty());
    }

    @Test
    public void shareHandsTheArticleToAnotherApp() {
        search(activity, "高血压");
        openResult(activity, "社区老年");
        AppDriver.tap(activity, R.id.share_btn);

        // The share button opens an alert whose list view is read through its shadow; the first
        // entry is the one clicked.
        AlertDialog menu = AppDriver.alert();
        ListView entries = (ListView) Shadows.shadowOf(menu).getView();
        entries.performItemClick(entries.getChildAt(0), 0, 0);
        // The app starts a chooser, and the ACTION_SEND intent itself travels inside it as
        // EXTRA_INTENT.
        Intent chooser = Shadows.shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text is the title, the authors and the journal, one per line.
        assertEquals("社区老年高血压患者血压控制现状及影响因素分析\n王立新,陈慧敏,刘建国,\n东方慢病研究",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void textSizeGrowsAndShrinksAndIsKeptForTheNextDetail() {
        search(activity, "高血压");
        openResult(activity, "社区老年");
        // The starting abstract size, before any tap.
        assertEquals(16f, textSize(R.id.abstract_field), 0.01);

        // Two taps on delete_btn take the abstract from 16 to 20, so each adds 2, and the title
        // goes to 27. One zoom_out_btn tap then takes 2 off (20 to 18).
        AppDriver.tap(activity, R.id.delete_btn);
        AppDriver.tap(activity, R.id.delete_btn);
        assertEquals(20f, textSize(R.id.abstract_field), 0.01);
        assertEquals(27f, textSize(R.id.article_field), 0.01);
        AppDriver.tap(activity, R.id.zoom_out_btn);
        assertEquals(18f, textSize(R.id.abstract_field), 0.01);

        // After going back and opening another paper, the size is still 18, so the chosen size
        // outlives the detail it was set in.
        AppDriver.tap(activity, R.id.detail_back_btn);
        openResult(activity, "联合降压");
        assertEquals(18f, textSize(R.id.abstract_field), 0.01);
    }

    @Test
    public void afterReadingTheCopyIsKeptOrDeletedAsAnswered() {
        AppDriver.logIn(activity, "13812345678", "doc1001pw");
        // For the first paper the neutral answer keeps the copy, and no item is left opened
        // afterwards.
        File kept = read("高血压", "社区老年", "cn0001.pdf");
        AlertDialog prompt = AppDriver.alert();
        assertEquals("阅读完毕，是否保留这篇文献的本地副本？", Shadows.shadowOf(prompt).getMessage().toString());
        // BUTTON_NEUTRAL keeps the copy here, while BUTTON_NEGATIVE below deletes it.
        prompt.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        AppDriver.settle();
        assertTrue(kept.exists());
        assertTrue(IApp.getOpenedItem() == null);

        AppDriver.tap(activity, R.id.detail_back_btn);
        // For the second paper the negative answer deletes only its own copy; the first copy is
        // checked again to show it was left alone.
        File deleted = read("糖尿病", "2型糖尿病", "cn0004.pdf");
        AppDriver.alert().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppDriver.settle();
        assertFalse(deleted.exists());
        assertTrue(kept.exists());
        assertTrue(IApp.getOpenedItem() == null);
    }

    /** Downloads and opens a result's PDF, then comes back to the app. */
    private File read(String query, String title, String pdf) {
        search(activity, query);
        openResult(activity, title);
        // search_btn on the detail starts the download. A started activity marks its end, and the
        // copy must then be in pdfDirectory under the given name.
        AppDriver.tap(activity, R.id.search_btn);
        AppDriver.waitFor(() -> Shadows.shadowOf(activity).getNextStartedActivity() != null);
        File copy = new File(IApp.pdfDirectory, pdf);
        assertTrue(copy.exists());
        // A pause followed by a resume acts as leaving for the viewer and coming back. After the
        // resume, the callers find the keep-or-delete alert.
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(activity);
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(activity);
        return copy;
    }
}
