/*
 * Click listener that only calls the activity's showRoot, whichever view delivered the click.
 */
package com.nordedex.android.search;

import android.view.View;

final class ShowRootClickListener implements View.OnClickListener {

	final DcotorHospitalActivtiy activity;

	ShowRootClickListener(DcotorHospitalActivtiy activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick (View v) {
		activity.showRoot();
	}

}
