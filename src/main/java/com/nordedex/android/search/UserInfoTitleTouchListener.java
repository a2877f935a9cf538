/*
 * Touch handler that turns a release on the title field into a call to the static showTitlePicker
 * of UserInfoCenterActivity.
 */
package com.nordedex.android.search;

import android.view.MotionEvent;
import android.view.View;

final class UserInfoTitleTouchListener implements
        View.OnTouchListener {

    /**
     * Passed to showTitlePicker on every release.
     */
    final UserInfoCenterActivity activity;

    UserInfoTitleTouchListener(UserInfoCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Runs showTitlePicker on ACTION_UP only; returning true consumes every event, so this view's
        // click listeners never fire.
        if (event.getAction() == MotionEvent.ACTION_UP)
            UserInfoCenterActivity.showTitlePicker(activity);
        return true;
    }
}
