/*
 * Touch handler that gives nextButton of VerificationActivity a pressed background: pos_l2 on
 * press and pos_l1 on release.
 */
package com.nordedex.android.search;

import android.view.MotionEvent;
import android.view.View;

/**
 * 发送验证邮件按钮触碰监听器
 * </p>
 *
 */
final class VerificationConfirmTouchListener implements View.OnTouchListener {

    final VerificationActivity activity;

    VerificationConfirmTouchListener(VerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The pressed background changes only while nextButton is enabled. Returning false lets
        // the click listener still fire.
        if (activity.nextButton.isEnabled()) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                activity.nextButton.setBackgroundResource(R.drawable.pos_l2);
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                activity.nextButton.setBackgroundResource(R.drawable.pos_l1);
            }
        }
        return false;
    }
}
