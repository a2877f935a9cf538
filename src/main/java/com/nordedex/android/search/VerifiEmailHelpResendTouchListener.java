/*
 * Touch handler that swaps the resend button background of VerifiEmailHelpActivity: button_pos2 on
 * press and button_pos1 on release. The click itself is left to the click listener.
 */
package com.nordedex.android.search;

import android.view.MotionEvent;
import android.view.View;

/**
 * 重发验证邮件按钮触碰监听器
 * </p>
 *
 */
final class VerifiEmailHelpResendTouchListener implements View.OnTouchListener {

    final VerifiEmailHelpActivity activity;

    VerifiEmailHelpResendTouchListener(VerifiEmailHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Swaps the resend background on down and up whether or not the button is enabled. False
        // lets the click through.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.resendButton.setBackgroundResource(R.drawable.button_pos2);
        }
        // ACTION_CANCEL matches neither check, so an aborted press leaves button_pos2 showing.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.resendButton.setBackgroundResource(R.drawable.button_pos1);
        }
        return false;
    }
}
