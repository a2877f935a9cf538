/*
 * Touch handler that gives the save button of UserInfoCenterActivity a pressed look by swapping
 * its background drawable. The click itself is left to other listeners.
 */
package com.nordedex.android.search;

import android.view.MotionEvent;
import android.view.View;

final class UserInfoSaveTouchListener implements View.OnTouchListener {

    /**
     * saveButton is read from this activity on every event, so it has to be assigned before
     * touches arrive.
     */
    final UserInfoCenterActivity activity;

    UserInfoSaveTouchListener(UserInfoCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event)
    {
        // Pressed save background on ACTION_DOWN and normal on ACTION_UP; a cancelled gesture
        // leaves the pressed background.
        if (event.getAction() == MotionEvent.ACTION_DOWN)
            activity.saveButton.setBackgroundResource(R.drawable.save_btn_down);
        else if (event.getAction() == MotionEvent.ACTION_UP)
            activity.saveButton.setBackgroundResource(R.drawable.save_btn_up);
        // Returning false keeps normal click handling running.
        return false;
    }
}
