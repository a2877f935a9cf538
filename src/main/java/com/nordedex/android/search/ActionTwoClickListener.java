package com.nordedex.android.search;

import android.view.View;

final class ActionTwoClickListener implements View.OnClickListener {

	final DcotorHospitalActivtiy activity;

	ActionTwoClickListener(DcotorHospitalActivtiy activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick (View v) {
		activity.showRegionPage();
	}

}
