/*
 * Each released touch on DoctorFragment's department row starts a new thread running
 * LoadDataRunnable; the touch is always consumed.
 */
package com.nordedex.android.fragment;

import android.view.MotionEvent;
import android.view.View;

final class RefreshTouchListener implements View.OnTouchListener {
	
	RefreshTouchListener(final DoctorFragment parent) {
		this.owner = parent;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			final Thread thread = new Thread(new LoadDataRunnable(owner));
			thread.start();
		}
		return true;
	}

	final DoctorFragment owner;
}
