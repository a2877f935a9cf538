/*
 * Touch listener for the degree row that hands the activity to the static showDegreePicker when a
 * touch ends, so one tap opens the picker once.
 */
package com.nordedex.android.search;

import android.view.MotionEvent;
import android.view.View;

final class UserInfoDegreeTouchListener implements View.OnTouchListener {

    final UserInfoCenterActivity activity;

    UserInfoDegreeTouchListener(UserInfoCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Runs showDegreePicker on ACTION_UP only; returning true consumes every event, so no click
        // listener on this view fires.
        if (event.getAction() == MotionEvent.ACTION_UP)
            UserInfoCenterActivity.showDegreePicker(activity);
        return true;
    }
}
