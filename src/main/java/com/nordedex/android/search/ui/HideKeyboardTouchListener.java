/*
 * Attached to the suggestion item layout; every touch on it, not only touch-down, hides the soft
 * keyboard for the touched view's window.
 */
package com.nordedex.android.search.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class HideKeyboardTouchListener implements View.OnTouchListener {

    final SuggestionListView owner;

    HideKeyboardTouchListener(SuggestionListView suggestionListView) {
        this.owner = suggestionListView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ((InputMethodManager) this.owner.context.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        // Returning false leaves the event unconsumed, so the layout still handles it normally.
        return false;
    }
}
