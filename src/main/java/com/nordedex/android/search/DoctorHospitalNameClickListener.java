package com.nordedex.android.search;

import android.view.View;

/**
 * Each instance carries one hospital name. A click stores it in selectedName, then calls
 * applyHospital.
 */
final class DoctorHospitalNameClickListener implements View.OnClickListener {

	@Override
	public final void onClick(View view) {
		activity.selectedName = value;
		DcotorHospitalActivtiy.applyHospital(activity);
	}

	final DcotorHospitalActivtiy activity;
	private final String value;

	DoctorHospitalNameClickListener(DcotorHospitalActivtiy dcotorhospitalactivtiy, String s) {
		super();
		activity = dcotorhospitalactivtiy;
		value = s;
	}
}
