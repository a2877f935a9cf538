/*
 * Gives the activity's retry button a pressed look, with button2 on down and button1 on up. Unlike
 * the next-button listener, it changes the background whether or not the button is enabled.
 */
package com.nordedex.android.search;

import android.view.MotionEvent;
import android.view.View;

/**
 * 重试button touch事件
 * </p>
 */
final class VerificationRetryTouchListener implements View.OnTouchListener {

    final VerificationActivity activity;

    VerificationRetryTouchListener(VerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Swaps the retry background on down and up. False keeps the click listener receiving the
        // event.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.retryButton.setBackgroundResource(R.drawable.button2);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.retryButton.setBackgroundResource(R.drawable.button1);
        }
        return false;
    }
}
