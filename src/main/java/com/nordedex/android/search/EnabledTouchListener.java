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
		// While the submit button is disabled, as during a request, touches give no pressed
		// feedback.
		if (activity.submitNameButton.isEnabled()) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				activity.submitNameButton.setBackgroundResource(R.drawable.login_button_focused);
			}
			if (event.getAction() == MotionEvent.ACTION_UP) {
				activity.submitNameButton.setBackgroundResource(R.drawable.login_button);
			}
		}
		return false;
	}
}
