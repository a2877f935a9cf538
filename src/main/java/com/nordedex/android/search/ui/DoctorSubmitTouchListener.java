package com.nordedex.android.search.ui;

import android.view.MotionEvent;
import android.view.View;

import com.nordedex.android.search.R;

final class DoctorSubmitTouchListener implements View.OnTouchListener {
	final RegisterPage owner;

	DoctorSubmitTouchListener(final RegisterPage owner) {
		this.owner = owner;
	}
	
	/**
	 * Swaps the doctor submit button background on press and on release or cancel. Returning false
	 * keeps normal click handling.
	 */
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) owner.doctorSubmitButton.setBackgroundResource(R.drawable.register_button_yellow);
		if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) owner.doctorSubmitButton.setBackgroundResource(R.drawable.yellow_back_btn);
		return false;
	}
}
