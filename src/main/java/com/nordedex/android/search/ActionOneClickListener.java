package com.nordedex.android.search;

import android.view.View;

final class ActionOneClickListener implements View.OnClickListener {

	final DcotorHospitalActivtiy activity;

	ActionOneClickListener(DcotorHospitalActivtiy activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick (View v) {
		activity.showRoot();
	}

}
