/*
 * Touch handler that gives submitButton a pressed background, pos_l2 on press and pos_l1 on
 * release, only while the button is enabled. It returns false, so the click listener still
 * receives the event.
 */
package com.nordedex.android.search;

import android.view.MotionEvent;
import android.view.View;

/**
 * 提交按钮触碰监听器
 * </p>
 *
 */
final class VerificationSubmitTouchListener implements View.OnTouchListener {

    final VerificationActivity activity;

    VerificationSubmitTouchListener(VerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A disabled button keeps its current background whatever the touch.
        if (activity.submitButton.isEnabled()) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                activity.submitButton.setBackgroundResource(R.drawable.pos_l2);
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                activity.submitButton.setBackgroundResource(R.drawable.pos_l1);
            }
        }
        return false;
    }
}
