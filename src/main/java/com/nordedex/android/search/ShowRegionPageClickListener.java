/*
 * Forwards every click, from whatever view it is attached to, to the activity's showRegionPage.
 */
package com.nordedex.android.search;

import android.view.View;

final class ShowRegionPageClickListener implements View.OnClickListener {

	final DcotorHospitalActivtiy activity;

	ShowRegionPageClickListener(DcotorHospitalActivtiy activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick (View v) {
		activity.showRegionPage();
	}

}
