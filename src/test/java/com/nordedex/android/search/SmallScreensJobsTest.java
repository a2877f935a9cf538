/*
 * Checks the secondary screens reached from Settings, the invitation list with its share menu, the
 * notification raised for a fulfilled ask-for request, and the startup update check. Each test
 * creates an AppDriver on a fresh temporary folder and launches DocSearchPhoneActivity, and the
 * @After hook stops whichever driver is current. launchWith stops the previous driver before
 * starting a new one, so several launches can share one test. Screens opened from the activity are
 * fetched with AppDriver.next, and dialogs are read and answered through AppDriver.alert and
 * AppDriver.answer. AppDriver.settle follows direct key or intent dispatch so that queued
 * main-thread work runs before the assertions.
 */
package com.nordedex.android.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Instrumentation;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Gallery;
import android.widget.ListView;
import android.widget.TextView;

import com.nordedex.android.search.data.ApiClient;

import java.io.File;
import java.util.Arrays;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowInstrumentation;

/**
 * The small screens that Settings opens, the invitation and its share menu, the ask-for
 * notification and the update check: each run from the launcher activity against the replacement
 * server.
 */
@RunWith(RobolectricTestRunner.class)
public class SmallScreensJobsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The running app's driver. It is null until settings or launchWith runs, and launchWith
     * replaces it.
     */
    private AppDriver app;

    @After
    public void stop() {
        if (app != null) {
            app.stop();
        }
    }

    /** The launcher activity with the replacement server's own data, showing Settings. */
    private DocSearchPhoneActivity settings() throws Exception {
        // Each call takes a new directory under the rule's root, so launches in one test do not
        // share files.
        app = new AppDriver(folder.newFolder());
        DocSearchPhoneActivity a = app.launch();
        AppDriver.tap(a, R.id.setting_menu);
        return a;
    }

    /** Logs the seeded doctor in on the login page that is showing. */
    private static void back(Activity activity) {
        // Sends only a key-down BACK event; the tests below rely on the screen finishing on it.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AppDriver.settle();
    }

    /**
     * Resolves a string resource with the app's context so the expected text matches what the app
     * shows.
     */
    private static String text(Context context, int id) {
        return context.getString(id);
    }

    // ---- Settings: about, announcement, user guide, online help, feedback ----

    /** Opens the screen from its Settings row and closes it by its icon, then again by Back. */
    private static void closesByIconAndByBack(DocSearchPhoneActivity a, int row, Class<? extends Activity> type, int icon) {
        // Opens a fresh instance twice: the first is closed by its icon, the second by Back. Both
        // rounds check isFinishing, since finish only marks the activity until its teardown runs.
        AppDriver.tap(a, row);
        Activity screen = AppDriver.next(a, type);
        AppDriver.tap(screen, icon);
        assertTrue(screen.isFinishing());
        AppDriver.tap(a, row);
        screen = AppDriver.next(a, type);
        back(screen);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aboutAndAnnouncementOpenFromSettingsAndCloseByTheIconAndByBack() throws Exception {
        DocSearchPhoneActivity a = settings();
        closesByIconAndByBack(a, R.id.setting_about, AboutUsActivity.class, R.id.back_button);
        closesByIconAndByBack(a, R.id.announcement_row, AnnouncementActivity.class, R.id.announcement_close_icon);
    }

    @Test
    public void userGuideClosesWhenSwipedPastItsLastPageByTheIconAndByBack() throws Exception {
        DocSearchPhoneActivity a = settings();
        // In the user guide the preview image serves as the close icon.
        closesByIconAndByBack(a, R.id.settings_usr_guide, HelpActivity.class, R.id.previewImage);
        AppDriver.tap(a, R.id.settings_usr_guide);
        HelpActivity help = AppDriver.next(a, HelpActivity.class);
        Gallery pages = (Gallery) help.findViewById(R.id.thumbnailGallery);
        // Page 0 is selected at first, so each swipe must advance by one. After count − 1 swipes
        // the last page is selected, and the extra swipe below finishes the screen; with four
        // pages that means three swipes to pages 1, 2 and 3, then the fourth closes it.
        for (int page = 1; page < pages.getCount(); page++) {
            AppDriver.swipe(help, 300, 120);
            assertEquals(page, pages.getSelectedItemPosition());
            assertFalse(help.isFinishing());
        }
        AppDriver.swipe(help, 300, 120);
        assertTrue(help.isFinishing());
    }

    @Test
    public void onlineHelpOpensTheHelpAddressOrSaysThatNothingCanOpenIt() throws Exception {
        DocSearchPhoneActivity a = settings();
        AppDriver.tap(a, R.id.help_row);
        // The positive answer confirms the dialog that asks before leaving for the browser.
        AppDriver.answer(DialogInterface.BUTTON_POSITIVE);
        // Robolectric records the started activity without resolving it, so the first attempt
        // yields a view intent for the help address.
        Intent browser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://www.app.example/help", browser.getDataString());

        // With activity checking on, startActivity throws when nothing resolves the intent. This
        // drives the app into its can't-open toast on the second try.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        AppDriver.tap(a, R.id.help_row);
        AppDriver.answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(text(a, R.string.setting_tohelp_error), AppDriver.toast());
    }

    @Test
    public void feedbackRefusesABadAddressAndEmptyContentAndSendsAGoodOne() throws Exception {
        DocSearchPhoneActivity a = settings();
        AppDriver.tap(a, R.id.settings_feedback);
        FeedbackActivity feedback = AppDriver.next(a, FeedbackActivity.class);
        // The address lacks a domain and the content is empty, so one submit sets both field
        // errors.
        AppDriver.type(feedback, R.id.contactinput, "reader@");
        AppDriver.tap(feedback, R.id.feedbacksubmit);
        assertEquals(text(a, R.string.message_error_content_email), feedback.emailError.getText().toString());
        assertEquals(text(a, R.string.message_error_content_required), feedback.contentError.getText().toString());

        AppDriver.type(feedback, R.id.contactinput, "reader@example.com");
        AppDriver.type(feedback, R.id.contentinput, "请增加按期刊筛选");
        AppDriver.tap(feedback, R.id.feedbacksubmit);
        AppDriver.waitFor(() -> text(a, R.string.message_success_feedback).equals(AppDriver.toast()));
        // A valid submit clears the email error text.
        assertEquals("", feedback.emailError.getText().toString());
    }

    // ---- Invitation: records, share menu ----

    @Test
    public void invitationRecordsAskForLoginThenListTheInvitedAccounts() throws Exception {
        DocSearchPhoneActivity a = settings();
        // While logged out, the invite-record row shows the login page instead of the list.
        AppDriver.tap(a, R.id.setting_invite_record);
        assertTrue(a.findViewById(R.id.login_btn).isShown());
        // After logging in, Settings is opened again and the same row now starts the invitation
        // screen.
        AppDriver.submitLogin(a, "13812345678", "doc1001pw", "登录成功");
        AppDriver.tap(a, R.id.setting_menu);
        AppDriver.tap(a, R.id.setting_invite_record);
        ISInviteRegisterActivity invite = AppDriver.next(a, ISInviteRegisterActivity.class);
        // The list's adapter is set only after the records arrive, so waiting for it avoids
        // reading an empty list.
        AppDriver.waitFor(() -> invite.inviteList.getAdapter() != null);

        ListView list = invite.inviteList;
        // The seeded account has two invited users. Row 0's second field shows the user type
        // rather than a phone number, and the summary reports 2 registered, 1 successful and a
        // reward of 30.0 per day.
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("刘洋帆", ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertEquals("学生", ((TextView) row.findViewById(R.id.phone)).getText().toString());
        assertEquals("已激活/已验证", ((TextView) row.findViewById(R.id.description)).getText().toString());
        assertEquals("30.0篇/天", ((TextView) row.findViewById(R.id.extra)).getText().toString());
        assertEquals("好友注册 2人，成功邀请 1人，获得奖励30.0篇/天", invite.summaryText.getText().toString());
    }

    /** Picks the entry with the given label in the share menu that is showing. */
    private static void pick(String label) {
        // Finds the entry by its label in the alert's window and clicks it through its ListView
        // with its own position, so the dialog's item listener runs as it would on a real tap.
        // settle then runs the work that follows.
        TextView entry = AppDriver.byText(AppDriver.alert().getWindow().getDecorView(), label);
        ((ListView) entry.getParent()).performItemClick(entry, ((ListView) entry.getParent()).indexOfChild(entry), 0);
        AppDriver.settle();
    }

    @Test
    public void sharingTheInvitationWritesItsPictureAndHandsTheLinkOn() throws Exception {
        DocSearchPhoneActivity a = settings();
        AppDriver.logIn(a, "13812345678", "doc1001pw");
        AppDriver.tap(a, R.id.setting_menu);
        AppDriver.tap(a, R.id.setting_invite_record);
        ISInviteRegisterActivity invite = AppDriver.next(a, ISInviteRegisterActivity.class);
        String link = "http://accounts.medreader.example/Welcome?invitedBy=u1001";

        // Tapping the header writes the share picture to external storage before the menu appears,
        // so the file exists before any entry is picked.
        AppDriver.tap(invite, R.id.headerLayout);
        assertTrue(new File(Environment.getExternalStorageDirectory(), "medreader/share_logo.png").isFile());
        pick(text(a, R.string.shortmessage));
        Intent sms = shadowOf(invite).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // The SMS intent names no recipient, and its body is the invitation prefix followed by the
        // account's link.
        assertEquals("smsto:", sms.getDataString());
        assertEquals(text(a, R.string.searchapp_invite_content_prefix) + link, sms.getStringExtra("sms_body"));

        AppDriver.tap(invite, R.id.headerLayout);
        pick(text(a, R.string.share_other_apps));
        Intent chooser = shadowOf(invite).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT, and that intent's text ends with
        // the link. Picking an app counts as a completed share.
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).endsWith(link));
        assertEquals(text(a, R.string.share_completed), AppDriver.toast());

        AppDriver.tap(invite, R.id.headerLayout);
        // Cancelling the menu without choosing gives the cancelled toast.
        AppDriver.alert().cancel();
        AppDriver.settle();
        assertEquals(text(a, R.string.share_canceled), AppDriver.toast());
    }

    // ---- Background: the ask-for notification, the update check ----

    /** A tap on the notification: its intent comes to the activity on top (singleTop). */
    private static void tap(DocSearchPhoneActivity a, Notification notification) {
        // Delivers the notification's intent by hand the way a singleTop activity on top receives
        // it: pause, onNewIntent with a copy of the intent saved in the PendingIntent, then
        // resume.
        Instrumentation instrumentation = ShadowInstrumentation.getInstrumentation();
        instrumentation.callActivityOnPause(a);
        instrumentation.callActivityOnNewIntent(a, new Intent(shadowOf(notification.contentIntent).getSavedIntent()));
        instrumentation.callActivityOnResume(a);
        AppDriver.settle();
    }

    @Test
    public void aFulfilledAskForIsNotifiedAndItsTapOpensTheAskForListOrTheLoginPage() throws Exception {
        DocSearchPhoneActivity a = settings();
        AppDriver.logIn(a, "13812345678", "doc1001pw");
        // The successful ask-for starts a service. The test takes that started intent and builds
        // the service from it, running one start command with start id 1.
        assertEquals("SUCCESS", new ApiClient().askFor(a, "cn0001", "t"));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        ServiceController<NotificationService> service = Robolectric.buildService(NotificationService.class, started)
                .create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) a.getSystemService(Context.NOTIFICATION_SERVICE);
        try {
            // Notification id 1 appears only after the service's background polling finds the
            // fulfilled request, so it is awaited.
            AppDriver.waitFor(() -> shadowOf(manager).getNotification(1) != null);
            Notification notification = shadowOf(manager).getNotification(1);
            // The ticker is the tip string formatted with a count of 1.
            assertEquals(a.getString(R.string.searchapp_push_notification_tip, "1"), notification.tickerText.toString());

            tap(a, notification);
            assertNotNull(AppDriver.byText(a, "社区老年高血压患者血压控制现状及影响因素分析"));
            // Opening the notification while logged in shows the requested paper and removes
            // notification 1.
            assertNull(shadowOf(manager).getNotification(1));

            AppDriver.tap(a, R.id.setting_menu);
            AppDriver.tap(a, R.id.setting_logout_account);
            // The next tap lands on the login page, which shows that the negative button is the
            // one that logs out here.
            AppDriver.answer(DialogInterface.BUTTON_NEGATIVE);
            tap(a, notification);
            assertTrue(a.findViewById(R.id.login_btn).isShown());
            // A second start command with id 2 exercises a repeated start before the service is
            // destroyed.
            service.startCommand(0, 2);
        } finally {
            // Destroying in finally keeps a failed assertion from leaving the service running into
            // later tests.
            service.destroy();
        }
        // Started twice and destroyed: no polling thread is left.
        AppDriver.waitFor(() -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(t -> Arrays.toString(t.getStackTrace()).contains(NotificationPollTask.class.getName())));
    }

    /** The launcher activity against a replacement server whose app.json is the given one. */
    private DocSearchPhoneActivity launchWith(String appJson) throws Exception {
        if (app != null) {
            app.stop();
        }
        // Single quotes become double quotes so the JSON can be written inline. dataWith writes it
        // as app.json in a data folder under the rule's root.
        app = new AppDriver(folder.newFolder(), AppDriver.dataWith(folder.getRoot(), "app.json", appJson.replace('\'', '"')));
        return app.launch();
    }

    private static AlertDialog awaitDialog(Activity a, int message) {
        // The update check answers after launch, so this waits for a showing alert whose message
        // is exactly the given string, not merely any dialog.
        AppDriver.waitFor(() -> AppDriver.alert() != null && AppDriver.alert().isShowing()
                && text(a, message).equals(shadowOf(AppDriver.alert()).getMessage().toString()));
        return AppDriver.alert();
    }

    @Test
    public void theUpdateCheckShowsEachOfItsThreeDialogsFromTheServerData() throws Exception {
        // A newer version without forceUpdate gives the plain update dialog. Accepting it opens
        // downloadUrl and finishes the activity.
        DocSearchPhoneActivity a = launchWith("{'version':'1.4.0','downloadUrl':'http://127.0.0.1/new.apk','forceUpdate':false}");
        awaitDialog(a, R.string.update_message);
        AppDriver.answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("http://127.0.0.1/new.apk", shadowOf(a).getNextStartedActivity().getDataString());
        assertTrue(a.isFinishing());

        a = launchWith("{'version':'1.4.0','downloadUrl':'http://127.0.0.1/new.apk','forceUpdate':true}");
        // With forceUpdate the dialog has no visible negative button, so the user can only update.
        assertFalse(awaitDialog(a, R.string.force_update_message).getButton(DialogInterface.BUTTON_NEGATIVE).isShown());

        // With minVersion present the dialog is the hint variant, and accepting opens a fixed
        // download address instead of downloadUrl.
        a = launchWith("{'version':'1.4.0','minVersion':'1.4','downloadUrl':'http://127.0.0.1/new.apk','forceUpdate':false}");
        awaitDialog(a, R.string.update_hint);
        AppDriver.answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("https://downloads.example/android/DocSearch-Phone.apk", shadowOf(a).getNextStartedActivity().getDataString());
        assertTrue(a.isFinishing());
    }
}
