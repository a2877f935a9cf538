/*
 * Swaps the AnnouncementActivity close button image on press and on release; move and cancel
 * events leave the image unchanged.
 */
package com.nordedex.android.search;

import android.view.MotionEvent;
import android.view.View;

final class AnnouncementTouchListener implements View.OnTouchListener {

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			activity.closeButton.setImageResource(R.drawable.login_btn_return);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			activity.closeButton.setImageResource(R.drawable.login_btn_return_sel);
		}
		// Returning false lets the event continue, so a click listener on the close button still
		// receives the tap.
		return false;
	}

	final AnnouncementActivity activity;

	AnnouncementTouchListener(AnnouncementActivity announcementactivity) {
		super();
		this.activity = announcementactivity;
	}
}
