/*
 * Touch handler that shows main_back2 on backImage while it is pressed and main_back1 on release.
 * It returns false, so the event is not consumed and the view's click handling still runs.
 */
package com.nordedex.android.search;

import android.view.MotionEvent;
import android.view.View;

/**
 * 图片按钮触碰监听器
 * </p>
 *
 */
final class VerificationBackTouchListener implements View.OnTouchListener {

    final VerificationActivity activity;

    VerificationBackTouchListener(VerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.backImage.setImageResource(R.drawable.main_back2);
        }
        // Only ACTION_UP restores main_back1; other actions leave the image as it is.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.backImage.setImageResource(R.drawable.main_back1);
        }
        return false;
    }
}
