package com.nordedex.android.search;

import android.view.View;

final class ActionThreeClickListener implements View.OnClickListener {

	final DcotorHospitalActivtiy activity;

	ActionThreeClickListener(DcotorHospitalActivtiy activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick (View v) {
		activity.showHospitalPage();
	}

}
