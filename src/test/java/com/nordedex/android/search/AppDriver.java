/*
 * Drives the app end to end in Robolectric tests. The constructor starts a StubServer, publishes
 * its address through the docsearch.server system property and resets the app's static state;
 * tests then launch the activity and tap, type and wait through the static helpers. settle and
 * waitFor alternate real sleeps, which give background threads time for network calls, with idling
 * the main looper so that what those threads post reaches the views; every tap settles afterwards.
 * Activities the app starts are built by hand from the recorded intent with next, and giveBack
 * routes their results back. One instance owns one server at a time: restart swaps it, and stop
 * clears the property.
 */
package com.nordedex.android.search;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordedex.android.auth.db.AuthConstants;
import com.nordedex.android.search.ui.DetailView;
import com.nordedex.android.search.ui.LoginView;
import com.nordedex.android.search.ui.SearchView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Runs the app as its user would: the replacement server started in process, the launcher activity
 * built by Robolectric, taps and typing on its views, codes read from the server's outbox.
 */
public final class AppDriver {
    /**
     * Not final because restart replaces it, and stop always acts on whichever server is current.
     */
    public StubServer server;
    /**
     * The folder the server writes into (outbox.txt is read from here) and under which the pdf
     * folder and the data copies from dataWith are made.
     */
    public final File work;

    /**
     * Starts the replacement server in work, with a mounted SD card, the PDF folder in work and the
     * app's process-wide fields as a fresh start leaves them.
     */
    public AppDriver(File work) throws Exception {
        // The default data folder is a relative path, so it resolves against the working directory
        // the tests run in.
        this(work, new File("stubs/server/data"));
    }

    /** The same, with the server's data (app.json, accounts, papers, places) read from data. */
    public AppDriver(File work, File data) throws Exception {
        this.work = work;
        // The port argument is 0, and the real address is read back from server.address() rather
        // than built here.
        server = StubServer.start(0, data, work);
        // Set before any activity is launched, so the app's code that reads docsearch.server finds
        // this server from its first request.
        System.setProperty("docsearch.server", server.address());
        // Static fields keep their values across tests in the same JVM, and nothing else in this
        // driver clears them. A token, status or open item left by an earlier test would otherwise
        // carry into this one.
        AuthConstants.sessionToken = null;
        IApp.status = -1;
        IApp.setOpenedItem(null);
        IApp.favoritesChanged = false;
        IApp.localDocsChanged = false;
        IApp.readingPdf = false;
        IApp.updateChecked = false;
        SearchView.selectedTab = 0;
        LoginView.currentMode = -1;
        DetailView.pendingAdd = false;
        DetailView.pendingRemove = false;
        DetailView.pendingAsk = false;
        // External storage is reported as mounted to the app for the whole test.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The PDF folder sits inside work, so downloaded copies go away with the test's folder.
        // Tests find a copy as new File(IApp.pdfDirectory, name).
        File pdf = new File(work, "pdf");
        pdf.mkdirs();
        IApp.pdfDirectory = pdf.getPath();
    }

    /** Stops the replacement server and starts another, on the given data, that the app talks to. */
    public void restart(File data) throws Exception {
        // The same work folder is reused, so outbox.txt and the pdf folder stay where they were
        // and only the data and address change. The property is set again because the new server
        // may listen on a different address.
        server.stop();
        server = StubServer.start(0, data, work);
        System.setProperty("docsearch.server", server.address());
    }

    /** Restarts the replacement server with places that hold no department list. */
    public void restartWithoutDepartments() throws Exception {
        // Starts from the default places.json, not the running server's data, and empties only its
        // departments. The other three files are copied unchanged.
        JSONObject places = new JSONObject(data("places.json"));
        places.put("departments", new JSONArray());
        restart(dataWith(work, "places.json", places.toString()));
    }

    /** The text of one of the replacement server's data files. */
    public static String data(String name) throws Exception {
        // Always reads from the default data folder, whatever data the running server was started
        // on.
        return new String(Files.readAllBytes(new File("stubs/server/data", name).toPath()), StandardCharsets.UTF_8);
    }

    /** A copy of the replacement server's data files in a new folder of dir, with one file's text replaced. */
    public static File dataWith(File dir, String name, String text) throws Exception {
        // Each call makes a new temp folder, so repeated calls never overwrite each other. A name
        // outside these four is ignored, and all four files then keep their default text.
        File data = Files.createTempDirectory(dir.toPath(), "data").toFile();
        for (String file : new String[] {"accounts.json", "app.json", "papers.json", "places.json"}) {
            // Example: dataWith(work, "places.json", t) writes t into places.json and the default
            // text into the other three files.
            Files.write(new File(data, file).toPath(), (file.equals(name) ? text : data(file)).getBytes(StandardCharsets.UTF_8));
        }
        return data;
    }

    public void stop() {
        // Cleared before the server stops, so nothing read afterwards points at a stopped server.
        System.clearProperty("docsearch.server");
        server.stop();
    }

    /** Starts the launcher activity and waits for its search box. */
    public DocSearchPhoneActivity launch() {
        // setup() takes the activity through create, start and resume. The search box is then
        // awaited, because findViewById can still return null after setup returns.
        final DocSearchPhoneActivity activity = Robolectric.buildActivity(DocSearchPhoneActivity.class).setup().get();
        waitFor(() -> activity.findViewById(R.id.edittext_search) != null);
        return activity;
    }

    /** Lets the app's threads run and the main looper take what they posted. */
    public static void settle() {
        // Five rounds of a 40 ms real sleep followed by idling the main looper for 300 ms of its
        // time. The sleep lets background threads progress, and the idle runs what they posted.
        // Work that needs longer than these rounds is not waited for, so waitFor is used for
        // anything with a visible end state.
        for (int i = 0; i < 5; i++) {
            pause(40);
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        }
    }

    private static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Restores the interrupt flag instead of dropping it, so the caller's thread can still
            // see it.
            Thread.currentThread().interrupt();
        }
    }

    /** Settles until the condition holds; fails after about twenty seconds. */
    public static void waitFor(Callable<Boolean> condition) {
        // At most 200 rounds of a 100 ms sleep plus idling, about 20 s of real sleep. The
        // condition is checked before each wait, so a condition that is already true returns at
        // once without idling.
        for (int i = 0; i < 200; i++) {
            try {
                // A null result counts as false. So does any exception from the condition, such as
                // a missing view or a failed cast, which is caught below.
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
            } catch (Exception e) {
                // not there yet
            }
            pause(100);
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        }
        // Reached only after all 200 checks found the condition false or throwing.
        throw new AssertionError("the screen did not reach the awaited state");
    }

    /** A tap: touch down and up on the view (touch listeners, then the click). */
    public static void tap(View view) {
        // Both events share the down time now, and the up is stamped 50 ms later. The coordinates
        // (1, 1) are in the view's own space because the events go straight to the view, not
        // through the window.
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0);
        // Dispatching to the view runs its touch listeners and then the click; performClick alone
        // would skip the listeners.
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        settle();
    }

    public static void tap(Activity activity, int id) {
        // An id that is not in the current layout makes findViewById return null, and the tap then
        // throws.
        tap(activity.findViewById(id));
    }

    /** The shown view whose text is exactly the given one, or null. */
    public static TextView byText(View root, String text) {
        // A hidden or gone view cuts off its whole subtree, so text in a visible child of an
        // invisible parent is not found.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Matches the whole text exactly; a view whose text only contains the wanted one does not
        // match.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        // Searches depth-first in child order and returns the first match, so when several views
        // match, the earliest in the tree wins.
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = byText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static TextView byText(Activity activity, String text) {
        // Starts from the activity's decor view, so dialogs, which have their own windows, are not
        // searched.
        return byText(activity.getWindow().getDecorView(), text);
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Logs in from the Settings tab's login row. */
    public static void logIn(Activity activity, String user, String password) {
        // Needs the Settings tab to show the login row. If it is absent, byText returns null and
        // the tap throws.
        tap(activity, R.id.setting_menu);
        tap(byText(activity, "登录"));
        submitLogin(activity, user, password, "登录成功");
    }

    /** Types the account and password on the shown login page, taps 登录 and waits for the toast. */
    public static void submitLogin(Activity activity, String user, String password, String toast) {
        // The toast is compared exactly, so a test can pass a refusal message to check a failed
        // login. The latest toast is read without clearing older ones, so a matching toast already
        // shown earlier in the test ends the wait at once.
        type(activity, R.id.login_username_input, user);
        type(activity, R.id.login_password_input, password);
        tap(activity, R.id.login_btn);
        waitFor(() -> toast.equals(toast()));
    }

    /** Settings, then the account name: the user centre, once its profile is shown. */
    public static UserInfoCenterActivity userCentre(Activity activity) {
        // The second tap starts UserInfoCenterActivity, which next then builds from the recorded
        // intent.
        tap(activity, R.id.setting_menu);
        tap(activity, R.id.setting_account_center);
        final UserInfoCenterActivity centre = next(activity, UserInfoCenterActivity.class);
        // Waits for both the loaded profile and a non-empty user name, so the screen is filled
        // before the test reads it.
        waitFor(() -> centre.profile != null && text(centre, R.id.AuthMemoUserNameValue).length() > 0);
        return centre;
    }

    /** The activity the given one started last, built from its intent and shown. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity takes the intent off Robolectric's queue. Successive calls
        // therefore check successive starts, and a second call for the same start fails.
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        // Compares full class names; a null intent, meaning nothing was started, fails here too.
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        // Built from the app's own intent, so any extras the app put in reach the new activity.
        final T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** The finished activity's result handed back to the one that started it. */
    public static void giveBack(Activity started, Activity starter) {
        // Refuses while the started activity is still open, since its result code and data are
        // only final once it is finishing.
        if (!started.isFinishing()) {
            throw new AssertionError(started.getClass().getSimpleName() + " is still open");
        }
        // Delivers the result to the starter's onActivityResult, using the started activity's
        // intent to match the starter's original request.
        Shadows.shadowOf(starter).receiveResult(started.getIntent(),
                Shadows.shadowOf(started).getResultCode(), Shadows.shadowOf(started).getResultIntent());
        settle();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static AlertDialog alert() {
        // The latest alert dialog created, even if it has already been dismissed, which is why
        // callers check isShowing.
        return (AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Taps the button of the alert dialog once it shows. */
    public static void answer(int button) {
        // Any showing latest alert satisfies the wait, including one that was already showing
        // before the call.
        waitFor(() -> alert() != null && alert().isShowing());
        alert().getButton(button).performClick();
        settle();
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** What the server sent by SMS and e-mail so far. */
    public String outbox() throws Exception {
        // Read in full on each call, so it holds everything the server wrote to outbox.txt in this
        // work folder. If the file is absent, readAllBytes throws.
        return new String(Files.readAllBytes(new File(work, "outbox.txt").toPath()), StandardCharsets.UTF_8);
    }

    /** The last six-digit code that the server sent to the given address. */
    public String lastCode(String to) throws Exception {
        // The address is quoted, so characters such as dots and plus signs in it match literally.
        // \D* skips any non-digit text after the colon, and the first six digits after it are
        // taken. Example: text "to X: code 123456" yields 123456 for lastCode("X").
        Matcher m = Pattern.compile("to " + Pattern.quote(to) + ": \\D*(\\d{6})").matcher(outbox());
        String code = null;
        // Every match is walked so that the last one wins. The result is null when nothing was
        // sent to that address.
        while (m.find()) {
            code = m.group(1);
        }
        return code;
    }

    /**
     * A slow horizontal swipe across the activity's window. A scrolling view animates by posting
     * itself again at the same fake time, which settle would run forever: the clock moves a frame
     * at a time until the animation is over.
     */
    public static void swipe(Activity activity, int fromX, int toX) {
        View root = activity.getWindow().getDecorView();
        // Events go to the decor view at half its height, so the gesture reaches whatever view
        // spans the middle of the window.
        int y = root.getHeight() / 2;
        long now = SystemClock.uptimeMillis();
        // All events share the down time now, and moves are 100 ms apart. Example: fromX 600 and
        // toX 0 give moves at 450, 300, 150 and 0, then the up at 0 at 700 ms, 300 ms after the
        // last move, which keeps the fling slow.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, y, 0));
        for (int i = 1; i <= 4; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 100, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 4, y, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 700, MotionEvent.ACTION_UP, toX, y, 0));
        // 150 frames of 16 ms move the fake clock 2,400 ms. Running at most three tasks per frame
        // means a task that reposts itself at the current time cannot loop forever; settle follows
        // once the animation has had that time.
        for (int frame = 0; frame < 150; frame++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            for (int task = 0; task < 3; task++) {
                ShadowLooper.shadowMainLooper().runOneTask();
            }
        }
        settle();
    }
}
