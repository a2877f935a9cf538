package com.nordedex.android.search;

import android.view.MotionEvent;
import android.view.View;

/**
 * 图片按钮触碰监听器
 * </p>
 *
 */
final class VerificationResendTouchListener implements View.OnTouchListener {

    final VerificationActivity activity;

    VerificationResendTouchListener(VerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Swaps the resend image between pressed and normal drawables. False keeps the click
        // listener receiving the event.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.resendImage.setImageResource(R.drawable.main_back2);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.resendImage.setImageResource(R.drawable.main_back1);
        }
        return false;
    }
}
