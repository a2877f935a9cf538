/*
 * Touch listener that consumes nothing: it always returns false, so the view's own touch and click
 * handling runs.
 */
package com.nordedex.android.search;

import android.view.MotionEvent;
import android.view.View;

final class PassThroughTouchListener implements View.OnTouchListener {

	final DcotorHospitalActivtiy activity;

	PassThroughTouchListener(DcotorHospitalActivtiy activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch (View view, MotionEvent event) {
        return false;
    }

}
