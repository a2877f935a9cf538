/*
 * Swaps the back button's image between the pressed and released drawables as the finger goes down
 * and up, without consuming the touch.
 */
package com.nordedex.android.search;

import android.view.MotionEvent;
import android.view.View;

final class UserInfoBackTouchListener implements View.OnTouchListener {

    final UserInfoCenterActivity activity;

    UserInfoBackTouchListener(UserInfoCenterActivity activity) {
        this.activity = activity;
    }

    /**
     * Move events match neither branch and leave whichever image was set last.
     */
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Pressed image on ACTION_DOWN (0), normal image on ACTION_UP (1); a cancelled gesture
        // keeps the pressed image.
        if (event.getAction() == MotionEvent.ACTION_DOWN)
            activity.backButton.setImageResource(R.drawable.back_btn_down);
        else if (event.getAction() == MotionEvent.ACTION_UP)
            activity.backButton.setImageResource(R.drawable.back_btn_up);
        // Returning false lets normal click handling still run.
        return false;
    }
}
