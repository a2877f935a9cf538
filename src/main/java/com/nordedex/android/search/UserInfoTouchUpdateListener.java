package com.nordedex.android.search;

import android.view.MotionEvent;
import android.view.View;

final class UserInfoTouchUpdateListener implements View.OnTouchListener {

    final UserInfoCenterActivity activity;

    UserInfoTouchUpdateListener(UserInfoCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
        // Runs access$3400 on ACTION_UP only; returning true consumes every event, so no click
        // listener on this view fires.
        if (paramMotionEvent.getAction() == 1)
            UserInfoCenterActivity.access$3400(this.activity);
        return true;
    }
}
