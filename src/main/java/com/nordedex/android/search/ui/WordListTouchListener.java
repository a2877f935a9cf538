/*
 * Attached to the word list's scroll view; every touch hides the soft keyboard for the touched
 * view's window.
 */
package com.nordedex.android.search.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class WordListTouchListener implements View.OnTouchListener {

    final WordListPanel owner;

    WordListTouchListener(WordListPanel wordListPanel) {
        this.owner = wordListPanel;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ((InputMethodManager) this.owner.context.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        // Returning false lets the scroll view still scroll and pass touches on to its rows.
        return false;
    }
}
