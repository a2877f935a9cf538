/*
 * Touch handler that opens BaseInfoModifyActivity for result to edit the school text of
 * UserInfoCenterActivity. The edited value returns to the activity's onActivityResult under
 * request code 4.
 */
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
    public final boolean onTouch(View v, MotionEvent event) {
        // The editor opens only on ACTION_UP, with key and request code 4, seeded with the school
        // text.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The activity is both the Intent's Context and the caller that receives the result.
            Intent intent = new Intent(activity,
                    BaseInfoModifyActivity.class);
            intent.putExtra("key", 4);
            intent.putExtra("content", activity.schoolText.getText());
            activity.startActivityForResult(intent, 4);
        }
        // Always consumes the event, so no click listener on this view fires.
        return true;
    }
}
