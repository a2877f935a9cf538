/*
 * Touch handler for the cancel image of VerificationActivity that shows main_back2 while pressed
 * and main_back1 after release.
 */
package com.nordedex.android.search;

import android.view.MotionEvent;
import android.view.View;

/**
 * 返回按钮触碰监听器
 * </p>
 *
 */
final class VerificationCancelTouchListener implements View.OnTouchListener {

    final VerificationActivity activity;

    VerificationCancelTouchListener(VerificationActivity activity) {
        this.activity = activity;
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Swaps the cancel image between pressed and normal drawables. False keeps the click
        // listener receiving the event.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.cancelImage.setImageResource(R.drawable.main_back2);
        }
        // A cancelled gesture matches neither action and leaves main_back2 in place.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.cancelImage.setImageResource(R.drawable.main_back1);
        }
        return false;
    }
}
