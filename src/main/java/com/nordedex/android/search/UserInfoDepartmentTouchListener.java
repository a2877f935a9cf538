/*
 * Touch listener for the department row that starts loading the department list through the
 * activity's static loadDepartments when the finger lifts, so each tap starts one load rather than
 * one per event.
 */
package com.nordedex.android.search;

import android.view.MotionEvent;
import android.view.View;

final class UserInfoDepartmentTouchListener implements View.OnTouchListener {

    final UserInfoCenterActivity activity;

    UserInfoDepartmentTouchListener(UserInfoCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Runs loadDepartments on ACTION_UP only; returning true consumes every event, so click
        // listeners on this view never fire.
        if (event.getAction() == MotionEvent.ACTION_UP)
            UserInfoCenterActivity.loadDepartments(this.activity);
        return true;
    }
}
