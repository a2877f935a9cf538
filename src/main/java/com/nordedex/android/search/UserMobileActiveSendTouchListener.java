/*
 * Touch handler that gives the send-code button of UserMobileActiveActivity a pressed background
 * while it is enabled: pos_l2 on press and pos_l1 on release.
 */
package com.nordedex.android.search;

import android.view.MotionEvent;
import android.view.View;

/**
 * 发送验证码按钮——触碰监听器
 * </p>
 *
 */
final class UserMobileActiveSendTouchListener implements View.OnTouchListener {

    final UserMobileActiveActivity activity;

    UserMobileActiveSendTouchListener(UserMobileActiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The pressed background is swapped only while the send button is enabled, so a disabled
        // button keeps its look. False lets the click through.
        if (activity.sendCodeButton.isEnabled()) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                activity.sendCodeButton.setBackgroundResource(R.drawable.pos_l2);
            }
            else if (event.getAction() == MotionEvent.ACTION_UP) {
                activity.sendCodeButton.setBackgroundResource(R.drawable.pos_l1);
            }
        }
        return false;
    }
}
