package com.nordedex.android.search;

import android.view.MotionEvent;
import android.view.View;

final class NavTouchListener implements View.OnTouchListener {
	final ActivateActivity activity;

	NavTouchListener(ActivateActivity activity) {
		this.activity = activity;
	}

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Gives feedback only while the login button is enabled, using the login button images.
        // Returning false keeps normal click handling.
        if (activity.loginButton.isEnabled()) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                activity.loginButton.setBackgroundResource(R.drawable.login_button_focused);
            }

            if (event.getAction() == MotionEvent.ACTION_UP) {
                activity.loginButton.setBackgroundResource(R.drawable.login_button);
            }
        }
        return false;
    }
}
