package com.nordedex.android.search;

import android.view.MotionEvent;
import android.view.View;

final class EnabledTouchListener implements View.OnTouchListener {
	final ActivateActivity activity;

	EnabledTouchListener(ActivateActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// While the login button is disabled, as during a submit, touches give no pressed
		// feedback.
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
