package com.nordedex.android.search;

import android.view.MotionEvent;
import android.view.View;

final class ActivateBackgroundTouchListener implements View.OnTouchListener {

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		// Pressed styling is applied only while retry is enabled, so a disabled button keeps its
		// look. It returns false so clicks still arrive.
		if (this.activity.retryButton.isEnabled()) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				this.activity.retryButton.setBackgroundResource(R.drawable.activate_btn_submit_sel);
			}
			if (event.getAction() == MotionEvent.ACTION_UP) {
				this.activity.retryButton.setBackgroundResource(R.drawable.activate_btn_submit);
			}
		}
		return false;
	}

	final ActivateActivity activity;

	ActivateBackgroundTouchListener(ActivateActivity activateactivity) {
		super();
		this.activity = activateactivity;
	}
}
