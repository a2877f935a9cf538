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
		if (this.activity.sendButton.isEnabled()) {
	        if (event.getAction() == MotionEvent.ACTION_DOWN) {
	            this.activity.sendButton.setBackgroundResource(R.drawable.orange_background_down);
	        } else if (event.getAction() == MotionEvent.ACTION_UP) {
	            this.activity.sendButton.setBackgroundResource(R.drawable.orange_background_up);
	        }
		}
        
        return false;
	}

}
