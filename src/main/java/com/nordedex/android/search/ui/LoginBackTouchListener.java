/*
 * Press feedback for the login view's back button that switches its image between the down and up
 * drawables.
 */
package com.nordedex.android.search.ui;

import com.nordedex.android.search.R;
import android.view.MotionEvent;
import android.view.View;

/**
 * Swaps the back button image while it is held down.
 */
final class LoginBackTouchListener implements View.OnTouchListener {
    final LoginView owner;

    LoginBackTouchListener(LoginView ownerin) {
        owner = ownerin;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            owner.backButton.setImageResource(R.drawable.back_btn_down);
        }
        // Cancel and move are ignored, so a cancelled press leaves the down image showing.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            owner.backButton.setImageResource(R.drawable.back_btn_up);
        }
        // Returning false lets the view's own click handling still run.
        return false;
    }
}
