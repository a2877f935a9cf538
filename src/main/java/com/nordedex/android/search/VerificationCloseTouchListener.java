/*
 * Touch handler for the close image of VerificationActivity, showing main_back2 while pressed and
 * main_back1 once released.
 */
package com.nordedex.android.search;

import android.view.MotionEvent;
import android.view.View;

/**
 * 关闭按钮触碰监听器
 * </p>
 *
 */
final class VerificationCloseTouchListener implements View.OnTouchListener {

    final VerificationActivity activity;

    VerificationCloseTouchListener(VerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Swaps the close image between pressed and normal drawables. False keeps the click
        // listener receiving the event.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.closeImage.setImageResource(R.drawable.main_back2);
        }
        // ACTION_CANCEL matches neither check, so an interrupted press keeps main_back2.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.closeImage.setImageResource(R.drawable.main_back1);
        }
        return false;
    }
}
