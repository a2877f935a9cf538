package com.nordedex.android.search.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * Shows the pressed login-button background only while the finger is down.
 */
final class LoginButtonTouchListener implements View.OnTouchListener {
    /* synthetic */ final LoginView owner;

    LoginButtonTouchListener(LoginView ownerin) {
        owner = ownerin;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent) {
        if (motionevent.getAction() == 0) {
            owner.loginButton.setBackgroundResource(0x7f020005);
        } else {
            owner.loginButton.setBackgroundResource(0x7f020006);
        }
        // False leaves the event unconsumed, so clicks still fire.
        return false;
    }
}
