/*
 * Switches the ActivateActivity finish button background to its selected drawable on press and
 * back on release, leaving it unchanged for move or cancel.
 */
package com.nordedex.android.search;

import android.view.MotionEvent;
import android.view.View;

final class ActivateButtonTouchListener implements View.OnTouchListener {

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			activity.finishButton.setBackgroundResource(R.drawable.activate_btn_signupfinish_sel);
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			activity.finishButton.setBackgroundResource(R.drawable.activate_btn_signupfinish);
		}
		// False keeps the touch unconsumed, so a click listener on the same button still runs.
		return false;
	}

	final ActivateActivity activity;

	ActivateButtonTouchListener(ActivateActivity activateactivity) {
		super();
		this.activity = activateactivity;
	}
}
