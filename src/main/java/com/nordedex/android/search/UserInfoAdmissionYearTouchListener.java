/*
 * Opens the admission year picker for its activity through the static showAdmissionYearPicker. A
 * tap gives one DOWN and one UP, so the picker opens once per tap, and a drag still ends in a
 * single UP.
 */
package com.nordedex.android.search;

import android.view.MotionEvent;
import android.view.View;

final class UserInfoAdmissionYearTouchListener implements View.OnTouchListener {

    final UserInfoCenterActivity activity;

    UserInfoAdmissionYearTouchListener(UserInfoCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Runs showAdmissionYearPicker on ACTION_UP only; returning true consumes every event, so this view's
        // click listeners never fire.
        if (event.getAction() == MotionEvent.ACTION_UP)
            UserInfoCenterActivity.showAdmissionYearPicker(this.activity);
        return true;
    }
}
