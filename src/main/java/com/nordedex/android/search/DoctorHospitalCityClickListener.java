/*
 * The city is written before applyCity is called, so the activity already holds the clicked city
 * when applyCity runs, whichever listener fired last.
 */
package com.nordedex.android.search;

import android.view.View;

/**
 * Each instance carries one city name. A click stores it in selectedCity, then calls applyCity.
 */
final class DoctorHospitalCityClickListener implements View.OnClickListener {

	@Override
	public final void onClick(View view) {
		this.activity.selectedCity = this.value;
		DcotorHospitalActivtiy.applyCity(this.activity);
	}

	final DcotorHospitalActivtiy activity;
	/**
	 * City name fixed at construction; each click writes this same value again.
	 */
	private final String value;

	DoctorHospitalCityClickListener(DcotorHospitalActivtiy dcotorhospitalactivtiy, String s) {
		super();
		this.activity = dcotorhospitalactivtiy;
		this.value = s;
	}
}
