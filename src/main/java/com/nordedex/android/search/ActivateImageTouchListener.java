package com.nordedex.android.search;

import android.view.MotionEvent;
import android.view.View;

/**
 * Swaps the show-step icon image on press and release. It returns false so the view's click listener
 * still fires.
 */
final class ActivateImageTouchListener implements View.OnTouchListener {

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			activity.showStepIcon.setImageResource(R.drawable.login_btn_return);
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			activity.showStepIcon.setImageResource(R.drawable.login_btn_return_sel);
		}
		return false;
	}

	final ActivateActivity activity;

	ActivateImageTouchListener(ActivateActivity activateactivity) {
		super();
		this.activity = activateactivity;
	}
}
