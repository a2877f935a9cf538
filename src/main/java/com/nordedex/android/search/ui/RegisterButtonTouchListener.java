/*
 * Swaps a LoginView's register button between its pressed and released backgrounds as touch events
 * arrive, without consuming them.
 */
package com.nordedex.android.search.ui;

import com.nordedex.android.search.R;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows the pressed register-button background while the finger is down.
 */
final class RegisterButtonTouchListener implements View.OnTouchListener {
    /**
     * The login view whose registerButton is restyled; that button must exist before the first
     * touch arrives.
     */
    final LoginView owner;

    RegisterButtonTouchListener(LoginView ownerin) {
        owner = ownerin;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Every action other than ACTION_DOWN, ACTION_MOVE included, restores the released image,
        // so a finger sliding on the button already shows it unpressed.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // ACTION GOES DOWN
            owner.registerButton.setBackgroundResource(R.drawable.second_btn_down);
        } else {
            // ANY OTHER ACTION
            owner.registerButton.setBackgroundResource(R.drawable.second_btn_up);
        }
        // False lets the event continue to the button's click listener.
        return false;
    }
}
