/*
 * Closes the ActivateActivity it was built with whenever the view it is attached to is clicked.
 */
package com.nordedex.android.search;

import android.view.View;

final class ActivateFinishClickListener implements View.OnClickListener {

	@Override
	public final void onClick(View view) {
		activity.finish();
	}

	final ActivateActivity activity;

	ActivateFinishClickListener(ActivateActivity activateactivity) {
		super();
		this.activity = activateactivity;
	}
}
