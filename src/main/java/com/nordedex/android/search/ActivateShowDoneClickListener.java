/*
 * Click listener that hands ActivateActivity to its static showDoneLayout, ignoring which view was
 * clicked.
 */
package com.nordedex.android.search;

import android.view.View;

/**
 * Click handler that only calls showDoneLayout on the activity.
 */
final class ActivateShowDoneClickListener implements View.OnClickListener {

	@Override
	public final void onClick(View view) {
		ActivateActivity.showDoneLayout(this.activity);
	}

	final ActivateActivity activity;

	ActivateShowDoneClickListener(ActivateActivity activateactivity) {
		super();
		this.activity = activateactivity;
	}
}
