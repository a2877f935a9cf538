/*
 * Drives the paper detail's full-text button through the UI and checks what each case ends in: a
 * PDF view intent, a toast, or the activity the button starts. Each test logs in, searches, opens
 * one result and taps the button. opened() takes the started activity off the queue, so a later
 * call sees only what follows. Downloaded files are looked for under IApp.pdfDirectory, named by
 * the paper's external id.
 */
package com.nordedex.android.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.nordedex.android.search.core.SearchItem;
import com.nordedex.android.search.data.ApiClient;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The detail's full-text button against the replacement server: download, daily limit, ask-for, account state, mobile data. */
@RunWith(RobolectricTestRunner.class)
public class FullTextJobsTest extends PanelSteps {

    /**
     * Picks English in the sort options, then runs the shared query and opens the result whose
     * title starts with title.
     */
    private void openEnglish(String title) {
        AppDriver.tap(activity, R.id.search_menu);
        AppDriver.tap(activity, R.id.sort);
        AppDriver.tap(activity, R.id.language_en);
        search(activity, "hypertension");
        openResult(activity, title);
    }

    private Intent opened() {
        // getNextStartedActivity removes the intent it returns, so two calls in one test give two
        // different intents instead of the first one twice.
        AppDriver.waitFor(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    private void fullText(String toast) {
        AppDriver.tap(activity, R.id.search_btn);
        // Waits for this exact toast text; used for the cases where the button opens no file.
        AppDriver.waitFor(() -> toast.equals(AppDriver.toast()));
    }

    @Test
    public void fullTextDownloadsThePdfOpensItAndLaterOpensTheKeptCopy() {
        AppDriver.logIn(activity, "13812345678", "doc1001pw");
        search(activity, "高血压");
        openResult(activity, "社区老年");

        AppDriver.tap(activity, R.id.search_btn);
        // The first tap downloads: the view intent carries the PDF type and the kept file's path,
        // and that file is not empty.
        Intent view = opened();
        File pdf = new File(IApp.pdfDirectory, "cn0001.pdf");
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertEquals(pdf.getPath(), view.getData().getPath());
        assertTrue(pdf.length() > 0);

        // Points the docsearch.server property at a loopback port before the second tap, so
        // getting the same path back shows the kept copy is opened, not a new download.
        System.setProperty("docsearch.server", "http://127.0.0.1:1");
        AppDriver.tap(activity, R.id.search_btn);
        assertEquals(pdf.getPath(), opened().getData().getPath());
    }

    @Test
    public void dailyLimitStopsTheNextDownload() throws Exception {
        AppDriver.logIn(activity, "15987654321", "stu1002pw");
        SearchItem read = new SearchItem();
        read.setExternalId("cn0007");
        read.setTitle("t");
        // Ten downloads of another paper use up this student's day, which the profile tests show
        // as ten a day; the button's eleventh download is refused and leaves no file.
        for (int i = 0; i < 10; i++) {
            new ApiClient().downloadPdf(activity, read);
        }
        search(activity, "高血压");
        openResult(activity, "社区老年");

        fullText("今日下载次数已达上限");
        assertFalse(new File(IApp.pdfDirectory, "cn0001.pdf").exists());
    }

    @Test
    public void askForIsSentAndThePaperDownloadsOnceItHasArrived() {
        AppDriver.logIn(activity, "13812345678", "doc1001pw");
        openEnglish("Blood pressure control");
        // The first tap submits the request; a second tap on the same paper only reports that it
        // is still pending.
        fullText("索取请求已提交，文献到达后将通知您");
        fullText("文献正在索取中，请耐心等待");

        AppDriver.tap(activity, R.id.detail_back_btn);
        openResult(activity, "Home blood pressure");
        // For this paper the test expects the next tap after the request to download en0002.pdf
        // and open it.
        fullText("索取请求已提交，文献到达后将通知您");
        AppDriver.tap(activity, R.id.search_btn);
        assertEquals(new File(IApp.pdfDirectory, "en0002.pdf").getPath(), opened().getData().getPath());
    }

    /** The activity that the full-text button of an English paper starts for the given user. */
    private String fullTextStartsFor(String user, String password) {
        AppDriver.logIn(activity, user, password);
        openEnglish("Blood pressure control");
        AppDriver.tap(activity, R.id.search_btn);
        // Returns the started component's class name, which the two account-state tests compare
        // with the activity they expect.
        return opened().getComponent().getClassName();
    }

    @Test
    public void inactiveAccountIsSentToActivation() {
        assertEquals(ActivateActivity.class.getName(), fullTextStartsFor("chenhui.doc@example.com", "inact1003"));
    }

    @Test
    public void unverifiedAccountIsSentToVerification() {
        assertEquals(BaseInfoVerifiActivity.class.getName(), fullTextStartsFor("13698765432", "unver1004"));
    }

    @Test
    public void mobileDataSwitchKeepsDownloadsForWifi() {
        AppDriver.logIn(activity, "13812345678", "doc1001pw");
        AppDriver.tap(activity, R.id.setting_3g_2g_not_download);
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The shadow connectivity now reports a connected mobile network while the setting that
        // keeps downloads for Wi-Fi is on.
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        search(activity, "高血压");
        openResult(activity, "社区老年");

        fullText("当前为移动网络，已设置不在移动网络下下载");
        assertFalse(new File(IApp.pdfDirectory, "cn0001.pdf").exists());

        AppDriver.tap(activity, R.id.setting_menu);
        // Tapping the same switch again turns the setting off; the results are still on the search
        // tab, so the paper opens without a new search and now downloads over mobile data.
        AppDriver.tap(activity, R.id.setting_3g_2g_not_download);
        AppDriver.tap(activity, R.id.search_menu);
        openResult(activity, "社区老年");
        AppDriver.tap(activity, R.id.search_btn);
        assertEquals(new File(IApp.pdfDirectory, "cn0001.pdf").getPath(), opened().getData().getPath());
    }
}
