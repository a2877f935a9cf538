/*
 * Click listener that forwards every click to the activity's showHospitalPage, whichever view was
 * clicked.
 */
package com.nordedex.android.search;

import android.view.View;

final class ShowHospitalPageClickListener implements View.OnClickListener {

	final DcotorHospitalActivtiy activity;

	ShowHospitalPageClickListener(DcotorHospitalActivtiy activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick (View v) {
		activity.showHospitalPage();
	}

}
