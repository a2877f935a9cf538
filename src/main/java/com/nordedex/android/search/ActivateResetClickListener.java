/*
 * Forwards every click on its view to resetInput of the ActivateActivity passed in at
 * construction.
 */
package com.nordedex.android.search;

import android.view.View;

final class ActivateResetClickListener implements View.OnClickListener {

	@Override
	public final void onClick(View view) {
		this.activity.resetInput();
	}

	final ActivateActivity activity;

	ActivateResetClickListener(ActivateActivity activityactivity) {
		super();
		this.activity = activityactivity;
	}
}
