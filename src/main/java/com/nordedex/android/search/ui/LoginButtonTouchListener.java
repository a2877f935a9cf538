/*
 * Press feedback for the login view's login button, swapping its background between the down and
 * up drawables.
 */
package com.nordedex.android.search.ui;

import com.nordedex.android.search.R;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows the pressed login-button background only while the finger is down.
 */
final class LoginButtonTouchListener implements View.OnTouchListener {
    final LoginView owner;

    LoginButtonTouchListener(LoginView ownerin) {
        owner = ownerin;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            owner.loginButton.setBackgroundResource(R.drawable.login_btn_down);
        } else {
            // Every non-down action lands here, so a move restores the up background while the
            // finger is still down.
            owner.loginButton.setBackgroundResource(R.drawable.login_btn_up);
        }
        // False leaves the event unconsumed, so clicks still fire.
        return false;
    }
}
