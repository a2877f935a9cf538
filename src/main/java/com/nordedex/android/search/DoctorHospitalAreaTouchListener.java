/*
 * Every event gets the same false result whatever its action, so attaching this leaves the view's
 * touch handling as it would be with no listener set.
 */
package com.nordedex.android.search;

import android.view.MotionEvent;
import android.view.View;

/**
 * Returns false without acting, so touches continue to the view's normal handling, clicks
 * included.
 */
final class DoctorHospitalAreaTouchListener implements View.OnTouchListener {

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		return false;
	}

	final DcotorHospitalActivtiy activity;

	DoctorHospitalAreaTouchListener(DcotorHospitalActivtiy dcotorhospitalactivtiy) {
		super();
		activity = dcotorhospitalactivtiy;
	}
}
