/*
 * Touch handler that opens BaseInfoModifyActivity for result to edit the major text of
 * UserInfoCenterActivity. The returned value reaches the activity's onActivityResult under request
 * code 5.
 */
package com.nordedex.android.search;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

final class UserInfoMajorTouchListener implements View.OnTouchListener {

    final UserInfoCenterActivity activity;

    UserInfoMajorTouchListener(UserInfoCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // The editor opens only on ACTION_UP, with key and request code 5, seeded with the major
        // text.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The activity serves as the Intent's Context and as the caller that gets the result.
            // The major text is passed as it is currently displayed.
            Intent intent = new Intent(activity,
                    BaseInfoModifyActivity.class);
            intent.putExtra("key", 5);
            intent.putExtra("content", activity.majorText.getText());
            activity.startActivityForResult(intent, 5);
        }
        // Always consumes the event, so no click listener on this view fires.
        return true;
    }
}
