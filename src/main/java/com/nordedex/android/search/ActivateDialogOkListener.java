package com.nordedex.android.search;

import android.content.DialogInterface;
import android.view.View;

/**
 * On OK, the error panel replaces the loading panel and the countdown restarts before the dialog
 * closes.
 */
final class ActivateDialogOkListener implements DialogInterface.OnClickListener {

	@Override
	public final void onClick(DialogInterface dialog, int i) {
		activity.errorPanel.setVisibility(View.VISIBLE);
		activity.loadingPanel.setVisibility(View.GONE);
		ActivateActivity.restartCountdown(activity);
		dialog.dismiss();
	}

	final ActivateActivity activity;

	ActivateDialogOkListener(ActivateActivity activateactivity) {
		super();
		this.activity = activateactivity;
	}
}
