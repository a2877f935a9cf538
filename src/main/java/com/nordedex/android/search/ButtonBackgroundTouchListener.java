/*
 * Swaps the check-code button's background between pressed and released drawables as it is
 * touched, giving touch feedback.
 */
package com.nordedex.android.search;

import android.view.MotionEvent;
import android.view.View;

final class ButtonBackgroundTouchListener implements View.OnTouchListener {

	final ForgetPWDActivity activity;

	ButtonBackgroundTouchListener(ForgetPWDActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch (View v, MotionEvent event) {
		// A disabled button keeps its current background, so presses during the wait change
		// nothing.
		if (this.activity.checkCodeButton.isEnabled()) {
	        if (event.getAction() == MotionEvent.ACTION_DOWN) {
	            this.activity.checkCodeButton.setBackgroundResource(R.drawable.orange_background_down);
	        } else if (event.getAction() == MotionEvent.ACTION_UP) {
	            this.activity.checkCodeButton.setBackgroundResource(R.drawable.orange_background_up);
	        }
		}
        
        // Returning false leaves the event unconsumed, so the button's own click handling still
        // runs.
        return false;
	}

}
