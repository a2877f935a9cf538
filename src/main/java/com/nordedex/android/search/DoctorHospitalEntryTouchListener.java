/*
 * The event's action is never checked, so down, move, up and cancel all return false and the view
 * handles them as though no listener were set.
 */
package com.nordedex.android.search;

import android.view.MotionEvent;
import android.view.View;

/**
 * Returns false without acting, so touches continue to the view's normal handling, clicks
 * included.
 */
final class DoctorHospitalEntryTouchListener implements View.OnTouchListener {

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		return false;
	}

	final DcotorHospitalActivtiy activity;

	DoctorHospitalEntryTouchListener(DcotorHospitalActivtiy dcotorhospitalactivtiy) {
		super();
		activity = dcotorhospitalactivtiy;
	}
}
