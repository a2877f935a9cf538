/*
 * Touch handler that gives the back image of UserMobileActiveActivity a pressed look, showing
 * main_back2 on press and main_back1 on release. The back action itself is left to the click
 * listener.
 */
package com.nordedex.android.search;

import android.view.MotionEvent;
import android.view.View;

/**
 * 返回图片按钮——触碰监听器
 * </p>
 *
 */
final class UserMobileActiveBackTouchListener implements View.OnTouchListener {

    /**
     * backButton is read from this activity on each event.
     */
    final UserMobileActiveActivity activity;

    UserMobileActiveBackTouchListener(UserMobileActiveActivity activity) {
        this.activity = activity;
    }

    /**
     * Swaps the back image between pressed and normal drawables as the finger goes down and up.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.backButton.setImageResource(R.drawable.main_back2);
        }
        else if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.backButton.setImageResource(R.drawable.main_back1);
        }
        // Returning false leaves the touch unconsumed, so the click listener still fires.
        return false;
    }
}
