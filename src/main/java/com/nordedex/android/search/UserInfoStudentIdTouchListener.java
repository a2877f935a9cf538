/*
 * Touch handler that opens BaseInfoModifyActivity for result to edit the student id text of
 * UserInfoCenterActivity. The edited value returns under request code 7.
 */
package com.nordedex.android.search;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

final class UserInfoStudentIdTouchListener implements View.OnTouchListener {

    final UserInfoCenterActivity activity;

    UserInfoStudentIdTouchListener(UserInfoCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // The editor opens only on ACTION_UP, with key and request code 7, seeded with the student id
        // text.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Using the activity as both Context and caller routes the result back to its
            // onActivityResult.
            Intent intent = new Intent(activity,
                    BaseInfoModifyActivity.class);
            intent.putExtra("key", 7);
            intent.putExtra("content", activity.studentIdText.getText());
            activity.startActivityForResult(intent, 7);
        }
        // Always consumes the event, so no click listener on this view fires.
        return true;
    }
}
