/*
 * Press feedback for the login view's forgot button, swapping between its down and up backgrounds
 * while leaving the event unconsumed.
 */
package com.nordedex.android.search.ui;

import com.nordedex.android.search.R;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows the pressed forgot-button background while down, and any other action restores it.
 */
final class ForgotButtonTouchListener implements View.OnTouchListener {
    final LoginView owner;

    ForgotButtonTouchListener(LoginView ownerin) {
        owner = ownerin;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Move events also fall into the else branch, so the pressed look drops as soon as the
        // finger moves.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // ACTION GOES DOWN
            owner.forgotButton.setBackgroundResource(R.drawable.second_btn_down);
        } else {
            // ANY OTHER ACTION
            owner.forgotButton.setBackgroundResource(R.drawable.second_btn_up);
        }
        return false;
    }
}
