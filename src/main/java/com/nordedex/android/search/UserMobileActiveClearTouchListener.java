/*
 * Touch handler that swaps the clear button image of UserMobileActiveActivity between main_back2
 * while pressed and main_back1 on release.
 */
package com.nordedex.android.search;

import android.view.MotionEvent;
import android.view.View;

/**
 * 清除按钮——触碰监听器
 * </p>
 *
 */
final class UserMobileActiveClearTouchListener implements View.OnTouchListener {

    final UserMobileActiveActivity activity;

    UserMobileActiveClearTouchListener(UserMobileActiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Toggles the clear button image between pressed and normal. Returning false leaves the
        // event for the click listener.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.clearButton.setImageResource(R.drawable.main_back2);
        }
        // The two checks are separate, but an event has only one action, so at most one branch
        // runs. ACTION_CANCEL matches neither and leaves main_back2 showing.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.clearButton.setImageResource(R.drawable.main_back1);
        }
        return false;
    }
}
