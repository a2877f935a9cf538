/*
 * When a touch ends on the search bar while the host's list layout is visible, calls the host's
 * hideList.
 */
package com.nordedex.android.search.ui;

import android.view.MotionEvent;
import android.view.View;

final class SearchBarTouchListener implements View.OnTouchListener {

    final SearchBox owner;

    SearchBarTouchListener(SearchBox searchBox) {
        this.owner = searchBox;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP
                && this.owner.listener.host.getListLayout().getVisibility() == View.VISIBLE) {
            this.owner.listener.host.hideList();
        }
        // Returning false lets the bar still take focus and text input.
        return false;
    }

}
