/*
 * Touch listener that always returns false without reading the event, so the view's own touch and
 * click handling proceeds unchanged.
 */
package com.nordedex.android.search;

import android.view.MotionEvent;
import android.view.View;

final class RegionPassThroughTouchListener implements View.OnTouchListener {

	final DcotorHospitalActivtiy activity;

	RegionPassThroughTouchListener(DcotorHospitalActivtiy activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch (View view, MotionEvent event) {
		return false;
    }

}
