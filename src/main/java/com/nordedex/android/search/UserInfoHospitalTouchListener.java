/*
 * Touch handler for UserInfoCenterActivity that turns a finger release into a call to the
 * activity's static openHospitalSelect, passing the activity it was built with.
 */
package com.nordedex.android.search;

import android.view.MotionEvent;
import android.view.View;

final class UserInfoHospitalTouchListener implements View.OnTouchListener {

    /**
     * Set once in the constructor and passed to openHospitalSelect on every release.
     */
    final UserInfoCenterActivity activity;

    UserInfoHospitalTouchListener(UserInfoCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Runs openHospitalSelect on ACTION_UP only; returning true consumes every event, so no click
        // listener on this view fires.
        if (event.getAction() == MotionEvent.ACTION_UP)
            UserInfoCenterActivity.openHospitalSelect(this.activity);
        return true;
    }
}
