package com.nordedex.android.search;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

final class UserInfoSchoolTouchListener implements View.OnTouchListener {

    final UserInfoCenterActivity activity;

    UserInfoSchoolTouchListener(UserInfoCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
        // The editor opens only on ACTION_UP, with key and request code 4, seeded with the school
        // text.
        if (paramMotionEvent.getAction() == MotionEvent.ACTION_UP) {
            Intent localIntent = new Intent(activity,
                    BaseInfoModifyActivity.class);
            localIntent.putExtra("key", 4);
            localIntent.putExtra("content", activity.schoolText.getText());
            activity.startActivityForResult(localIntent, 4);
        }
        // Always consumes the event, so no click listener on this view fires.
        return true;
    }
}
