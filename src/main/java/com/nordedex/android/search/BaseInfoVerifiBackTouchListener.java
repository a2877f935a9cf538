/*
 * Finishes the BaseInfoVerifiActivity on finger release; returning true takes every touch event,
 * so the view's own click handling never receives them.
 */
package com.nordedex.android.search;

import android.view.MotionEvent;
import android.view.View;

final class BaseInfoVerifiBackTouchListener implements View.OnTouchListener {

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			activity.finish();
		}
		return true;
	}

	final BaseInfoVerifiActivity activity;

	BaseInfoVerifiBackTouchListener(BaseInfoVerifiActivity baseinfoverifiactivity) {
		super();
		this.activity = baseinfoverifiactivity;
	}
}
