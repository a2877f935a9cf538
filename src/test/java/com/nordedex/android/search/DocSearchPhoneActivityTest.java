/*
 * Exercises the launcher activity against the StubServer: the first start and its session info, a
 * flag set before launch that is handled at the next resume, an upgraded version-2 database, the
 * tab bar for a guest, Back through detail, results and the exit prompt, and an expired session.
 * Each test launches through the inherited AppDriver and steps with PanelSteps' static helpers.
 * The database test builds the old schema by hand before launch, so the app finds it on its first
 * start.
 */
package com.nordedex.android.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.KeyEvent;

import com.nordedex.android.search.core.SearchRepository;
import com.nordedex.android.search.database.SearchItemDao;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowInstrumentation;


/** The start, the tab bar, Back and an expired session, from the launcher activity against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class DocSearchPhoneActivityTest extends AppTest {

    /**
     * The Robolectric application, used before any activity exists to record a login and build the
     * old database.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private static void back(DocSearchPhoneActivity activity) {
        // Only a key-down is sent, straight to onKeyDown; no key-up is sent, and dispatch through
        // the window is skipped.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AppDriver.settle();
    }

    @Test
    public void launcherOpensTheSearchTabWithTheServersSessionAndNoServiceForAGuest() {
        DocSearchPhoneActivity activity = app.launch();
        // sessionInfo is filled asynchronously, so it is awaited before the status and version are
        // read.
        AppDriver.waitFor(() -> activity.sessionInfo != null);

        assertEquals(0, IApp.status);
        assertTrue(PanelSteps.shown(activity, R.id.edittext_search));
        assertFalse(PanelSteps.shown(activity, R.id.progressbar));
        assertEquals("1.3.2", activity.sessionInfo.getVersion());
        // No service starts for a guest; in the upgraded-install test, a logged-in user gets
        // NotificationService.
        assertNull(Shadows.shadowOf(activity.getApplication()).getNextStartedService());
    }

    @Test
    public void aLoginAskedForBeforeThePanelIsBuiltComesAtTheNextResume() {
        // Set before launch; the launch leaves it true, and only the pause and resume below clear
        // it and bring up the login page.
        IApp.updateChecked = true;
        DocSearchPhoneActivity activity = app.launch();
        assertTrue(IApp.updateChecked);

        ShadowInstrumentation.getInstrumentation().callActivityOnPause(activity);
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(activity);
        AppDriver.settle();
        assertFalse(IApp.updateChecked);
        assertTrue(PanelSteps.shown(activity, R.id.login_username_input));
    }

    @Test
    public void upgradedInstallSyncsItsDocumentsAndStartsNotificationsForTheUser() throws Exception {
        // A user of the version-2 database: logged in, with a stored paper that has no PMID yet.
        assertTrue(SearchRepository.recordLogin(context, "13812345678", "doc1001pw"));
        // The login is recorded first, so the app later sees a logged-in user; the database file
        // is then deleted and rebuilt by hand with the old tables.
        context.deleteDatabase("i-md.search.phone");
        SQLiteDatabase db = context.openOrCreateDatabase("i-md.search.phone", 0, null);
        db.execSQL("create table history_search_word(search_word text not null, search_times int, end_time long, language text not null)");
        db.execSQL("create table SearchItemsTable(externalId text primary key, title text not null, author text not null, "
                + "organization text not null, from_ text , pubdate text , volume text , issue text , pagination text , "
                + "summary text not null, keyword text not null, doi text, pmicd text)");
        db.execSQL("create table LocatTable(externalId text primary key, title text not null, path text not null)");
        db.execSQL("create table AskforTable(externalId text primary key, title text not null, createTime long, status int )");
        // The one row leaves every optional column null.
        db.execSQL("insert into SearchItemsTable(externalId,title,author,organization,summary,keyword) values('en0001','t','a','o','s','k')");
        // Writes version 2 into the file, and that is the version the launch then finds.
        db.setVersion(2);
        db.close();

        DocSearchPhoneActivity activity = app.launch();
        // Waits until the stored fields for en0001 hold the expected value at index 13, which
        // shows the launch updated the old row.
        AppDriver.waitFor(() -> "29131375".equals(SearchItemDao.findSearchItemFields(activity, "en0001")[13]));
        // peekNextStartedService leaves the intent queued while waiting, and getNextStartedService
        // then takes it for the check.
        AppDriver.waitFor(() -> Shadows.shadowOf(activity.getApplication()).peekNextStartedService() != null);
        Intent service = Shadows.shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals(NotificationService.class.getName(), service.getComponent().getClassName());
    }

    @Test
    public void favoritesAndLocalDocsTabsLeadAGuestToTheLoginPage() {
        DocSearchPhoneActivity activity = app.launch();
        // A guest tapping Favorites or Local docs is sent to the login page, and back_btn there
        // returns to search.
        AppDriver.tap(activity, R.id.favorite_menu);
        assertTrue(PanelSteps.shown(activity, R.id.login_username_input));
        AppDriver.tap(activity, R.id.back_btn);
        assertTrue(PanelSteps.shown(activity, R.id.edittext_search));

        AppDriver.tap(activity, R.id.localdoc_menu);
        assertTrue(PanelSteps.shown(activity, R.id.login_username_input));

        // Settings, unlike the other two tabs, shows its own page with a login row rather than the
        // login form.
        AppDriver.tap(activity, R.id.setting_menu);
        assertTrue(AppDriver.byText(activity, "登录") != null);
        assertFalse(PanelSteps.shown(activity, R.id.login_username_input));
    }

    @Test
    public void backLeavesTheDetailThenTheResultsThenAsksBeforeExiting() {
        DocSearchPhoneActivity activity = app.launch();
        PanelSteps.search(activity, "高血压");
        PanelSteps.openResult(activity, "社区老年");
        // The first Back closes the detail and shows the result list, the second leaves the
        // results without a showing dialog, and the third asks before exiting.
        back(activity);
        assertTrue(PanelSteps.shown(activity, R.id.list));

        back(activity);
        assertFalse(PanelSteps.shown(activity, R.id.list));
        assertFalse(AppDriver.dialog().isShowing());

        back(activity);
        AlertDialog exit = AppDriver.alert();
        assertTrue(exit.isShowing());
        assertEquals("确定要退出文献搜索吗？", Shadows.shadowOf(exit).getMessage().toString());
        // The negative answer means stay: the dialog closes, the activity is not finishing and the
        // search box is back.
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppDriver.settle();
        assertFalse(exit.isShowing());
        assertFalse(activity.isFinishing());
        assertTrue(PanelSteps.shown(activity, R.id.edittext_search));
    }

    @Test
    public void expiredSessionBringsTheLoginPageWithTheUserFilledIn() throws Exception {
        DocSearchPhoneActivity activity = app.launch();
        AppDriver.logIn(activity, "13812345678", "doc1001pw");
        PanelSteps.search(activity, "高血压");
        PanelSteps.openResult(activity, "社区老年");

        // Half a day later, against a server that has been restarted and knows neither token nor client.
        activity.getSharedPreferences("login db", 0).edit()
                .putLong("last_token_time", System.currentTimeMillis() - 13 * 3600 * 1000L).commit();
        // The line above moved last_token_time 13 hours back (13 × 3600 × 1000 = 46,800,000 ms),
        // and commit wrote it synchronously before this restart and the tap.
        app.restart(new File("stubs/server/data"));
        // The favorite tap is the request that meets the expired session.
        AppDriver.tap(activity, R.id.close_btn);
        AppDriver.waitFor(() -> PanelSteps.shown(activity, R.id.login_username_input));
        // The account is filled back in, and the password is left empty.
        assertEquals("13812345678", AppDriver.text(activity, R.id.login_username_input));
        assertEquals("", AppDriver.text(activity, R.id.login_password_input));
    }
}
