package com.nordedex.android.search;

import android.content.DialogInterface;
import android.view.View;

/**
 * On OK, the code panel replaces the input panel and the countdown restarts before the dialog
 * closes.
 */
final class ActivateDialogOkListener implements DialogInterface.OnClickListener {

	@Override
	public final void onClick(DialogInterface dialog, int i) {
		activity.activateLayout.setVisibility(View.VISIBLE);
		activity.inputLayout.setVisibility(View.GONE);
		ActivateActivity.restartCountdown(activity);
		dialog.dismiss();
	}

	final ActivateActivity activity;

	ActivateDialogOkListener(ActivateActivity activateactivity) {
		super();
		this.activity = activateactivity;
	}
}
