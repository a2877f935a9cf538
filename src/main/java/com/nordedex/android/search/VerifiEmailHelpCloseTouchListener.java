package com.nordedex.android.search;

import android.view.MotionEvent;
import android.view.View;

/**
 * 确认按钮触碰监听器
 * </p>
 *
 */
final class VerifiEmailHelpCloseTouchListener implements View.OnTouchListener {

    final VerifiEmailHelpActivity activity;

    VerifiEmailHelpCloseTouchListener(VerifiEmailHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Swaps the confirm background on down and up whether or not the button is enabled. False
        // lets the click through.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.confirmButton.setBackgroundResource(R.drawable.button_pos2);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.confirmButton.setBackgroundResource(R.drawable.button_pos1);
        }
        return false;
    }
}
