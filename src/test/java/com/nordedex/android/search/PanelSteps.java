/*
 * Gathers the main-panel steps that the job tests share, working on the views the user sees: tab
 * taps, the search box, result rows and the pull gesture. Each test gets a freshly launched
 * activity. The lists have a header row at child 0, so row helpers drop it when reading titles and
 * add it back when tapping by position.
 */
package com.nordedex.android.search;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;


import java.util.ArrayList;
import java.util.List;

import org.junit.Before;

/**
 * The steps of the main panel that its job tests share: a user's taps and typing, and what they see. Each test starts
 * with the replacement server and the launcher activity.
 */
abstract class PanelSteps extends AppTest {

    DocSearchPhoneActivity activity;

    @Before
    public void launch() throws Exception {
        activity = app.launch();
    }

    /** Types the query into the search tab's box and sends it with the keyboard's search key. */
    static void search(final Activity activity, final String query) {
        AppDriver.tap(activity, R.id.search_menu);
        TextView box = (TextView) activity.findViewById(R.id.edittext_search);
        box.setText(query);
        // Lets queued work from setText run before the search key is sent. The wait ends once the
        // tip text names the query and the spinner is hidden.
        AppDriver.settle();
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppDriver.waitFor(() -> AppDriver.text(activity, R.id.textview_tip).contains(query) && !shown(activity, R.id.progress_bar_searching));
    }

    static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).isShown();
    }

    /** The titles of the result rows, in order. */
    static List<String> results(Activity activity) {
        // Reads only child views, that is the rows laid out now, not every item the adapter holds.
        ViewGroup list = (ViewGroup) activity.findViewById(R.id.list);
        List<String> titles = new ArrayList<String>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.textview_title)).getText().toString());
        }
        return titles;
    }

    /** Taps the result whose title starts with the given text and waits for its detail. */
    static void openResult(final Activity activity, String title) {
        ViewGroup list = (ViewGroup) activity.findViewById(R.id.list);
        AppDriver.tap(list.getChildAt(indexOf(results(activity), title)));
        AppDriver.waitFor(() -> shown(activity, R.id.article_layout));
    }

    /** The titles of the shown rows of one of the panel's lists, below its pull-to-refresh header. */
    static List<String> rows(ListView list) {
        List<String> titles = new ArrayList<String>();
        // Starts at 1 to skip the header at child 0; tapRow adds that one back.
        for (int i = 1; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.search_result_item_title)).getText().toString());
        }
        return titles;
    }

    /** Taps the row whose title starts with the given text. */
    static void tapRow(ListView list, String title) {
        // Because position counts the header, the same number is the child index and the adapter
        // position given to performItemClick.
        int position = indexOf(rows(list), title) + 1;
        list.performItemClick(list.getChildAt(position), position, position);
        AppDriver.settle();
    }

    /** Pulls the list down past its header and lets go. */
    static void pull(ListView list) {
        long now = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        // A press at y 10, a short move to 20, a long move to 900 that drags past the header, then
        // release at 900, all at x 20 and 50 ms apart.
        int[] ys = {10, 20, 900, 900};
        for (int i = 0; i < actions.length; i++) {
            list.onTouchEvent(MotionEvent.obtain(now, now + i * 50, actions[i], 20, ys[i], 0));
        }
        AppDriver.settle();
    }

    private static int indexOf(List<String> titles, String start) {
        // Returns the first title starting with start; with none, the test fails and the message
        // lists the titles seen.
        for (int i = 0; i < titles.size(); i++) {
            if (titles.get(i).startsWith(start)) {
                return i;
            }
        }
        throw new AssertionError("no row " + start + " in " + titles);
    }
}
