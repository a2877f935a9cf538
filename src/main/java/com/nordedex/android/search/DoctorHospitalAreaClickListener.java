/*
 * The area is stored before applyArea is called, so the activity's selectedArea already holds the
 * clicked value when applyArea runs.
 */
package com.nordedex.android.search;

import android.view.View;

/**
 * Each instance carries one area name. A click stores it in selectedArea, then calls
 * applyArea.
 */
final class DoctorHospitalAreaClickListener implements View.OnClickListener {

	@Override
	public final void onClick(View view) {
		activity.selectedArea = value;
		DcotorHospitalActivtiy.applyArea(activity);
	}

	final DcotorHospitalActivtiy activity;
	/**
	 * Area name fixed at construction; every click writes this same value again.
	 */
	private final String value;

	DoctorHospitalAreaClickListener(DcotorHospitalActivtiy dcotorhospitalactivtiy, String s) {
		super();
		activity = dcotorhospitalactivtiy;
		value = s;
	}
}
