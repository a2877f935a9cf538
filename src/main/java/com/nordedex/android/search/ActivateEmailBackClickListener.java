/*
 * Back button handler for the email step of ActivateActivity; it targets the same panel as the
 * phone and email-done back buttons.
 */
package com.nordedex.android.search;

import android.view.View;

/**
 * Click handler that switches ActivateActivity to panel 10.
 */
final class ActivateEmailBackClickListener implements View.OnClickListener {

	@Override
	public final void onClick(View view) {
		activity.showPanel(10);
	}

	final ActivateActivity activity;

	ActivateEmailBackClickListener(ActivateActivity activateactivity) {
		super();
		this.activity = activateactivity;
	}
}
