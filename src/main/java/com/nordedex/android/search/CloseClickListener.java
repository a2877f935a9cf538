/*
 * Click listener that closes DcotorHospitalActivtiy by finishing it; no result is set here.
 */
package com.nordedex.android.search;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {

	final DcotorHospitalActivtiy activity;

	CloseClickListener(DcotorHospitalActivtiy activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick (View v) {
		activity.finish();
	}

}
