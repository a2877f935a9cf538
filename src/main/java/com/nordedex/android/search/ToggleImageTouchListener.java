package com.nordedex.android.search;

import android.view.MotionEvent;
import android.view.View;

final class ToggleImageTouchListener implements View.OnTouchListener {
	final ActivateActivity activity;

	ToggleImageTouchListener(ActivateActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Uses the same pressed and normal images as ImageTouchListener, applied to the toggle icon
		// instead.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			activity.toggleIcon.setImageResource(R.drawable.ic_button_v);
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			activity.toggleIcon.setImageResource(R.drawable.ic_emailinput);
		}
		return false;
	}
}
