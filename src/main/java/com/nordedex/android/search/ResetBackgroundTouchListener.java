/*
 * Swaps ForgetPWDActivity's close button background between the pressed and plain back drawables
 * on touch down and up. It always returns false, so the click still fires.
 */
package com.nordedex.android.search;

import android.view.MotionEvent;
import android.view.View;

final class ResetBackgroundTouchListener implements View.OnTouchListener {

	final ForgetPWDActivity activity;

	ResetBackgroundTouchListener(ForgetPWDActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch (View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			this.activity.closeButton.setBackgroundResource(R.drawable.back_pressed);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
        	this.activity.closeButton.setBackgroundResource(R.drawable.back);
        }
        
        return false;
	}

}
