/*
 * Swaps the AboutUsActivity back button image on press and on release; other actions, such as move
 * or cancel, leave the image as it was.
 */
package com.nordedex.android.search;

import android.view.MotionEvent;
import android.view.View;

final class AboutUsTouchListener implements View.OnTouchListener {

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			this.activity.backButton.setImageResource(R.drawable.login_btn_return);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			this.activity.backButton.setImageResource(R.drawable.login_btn_return_sel);
		}
		// Returning false leaves the touch unconsumed, so the button's click listener still fires.
		return false;
	}

	final AboutUsActivity activity;

	AboutUsTouchListener(AboutUsActivity aboutusactivity) {
		super();
		this.activity = aboutusactivity;
	}
}
