/*
 * Touch handler that gives the submit button of UserMobileActiveActivity a pressed background
 * while the button is enabled: pos_l2 on press and pos_l1 on release.
 */
package com.nordedex.android.search;

import android.view.MotionEvent;
import android.view.View;

/**
 * 提交按钮——触碰监听器
 * </p>
 *
 */
final class UserMobileActiveSubmitTouchListener implements View.OnTouchListener {

    final UserMobileActiveActivity activity;

    UserMobileActiveSubmitTouchListener(UserMobileActiveActivity activity) {
        this.activity = activity;
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Swaps the submit button's pressed background only while it is enabled. Returning false
        // keeps the click listener receiving the event.
        if (activity.submitButton.isEnabled()) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                activity.submitButton.setBackgroundResource(R.drawable.pos_l2);
            }
            else if (event.getAction() == MotionEvent.ACTION_UP) {
                activity.submitButton.setBackgroundResource(R.drawable.pos_l1);
            }
        }
        return false;
    }
}
