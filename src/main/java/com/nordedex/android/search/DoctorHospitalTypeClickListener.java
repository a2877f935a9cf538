package com.nordedex.android.search;

import android.view.View;

/**
 * Each instance carries one type value. A click stores it in selectedType, then calls applyType.
 */
final class DoctorHospitalTypeClickListener implements View.OnClickListener {

	@Override
	public final void onClick(View view) {
		this.activity.selectedType = this.value;
		DcotorHospitalActivtiy.applyType(this.activity);
	}

	final DcotorHospitalActivtiy activity;
	private final String value;

	DoctorHospitalTypeClickListener(DcotorHospitalActivtiy dcotorhospitalactivtiy, String s) {
		super();
		this.activity = dcotorhospitalactivtiy;
		this.value = s;
	}
}
