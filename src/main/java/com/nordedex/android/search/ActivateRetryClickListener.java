package com.nordedex.android.search;

import android.view.View;

/**
 * Click handler that only calls showDoneLayout on the activity.
 */
final class ActivateRetryClickListener implements View.OnClickListener {

	@Override
	public final void onClick(View view) {
		ActivateActivity.showDoneLayout(this.activity);
	}

	final ActivateActivity activity;

	ActivateRetryClickListener(ActivateActivity activateactivity) {
		super();
		this.activity = activateactivity;
	}
}
