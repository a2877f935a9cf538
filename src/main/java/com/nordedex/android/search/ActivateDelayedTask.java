package com.nordedex.android.search;

/**
 * Handles an activation timeout. The message is shown and activation is reset before the progress
 * indicator is dismissed.
 */
final class ActivateDelayedTask implements Runnable {

	@Override
	public final void run() {
		activity.handler.requestMessageDialog(activity, "", R.string.activate_overtime);
		ActivateActivity.loadProfile(activity);
		activity.handler.requestDismissProgress();
	}

	final ActivateActivity activity;

	ActivateDelayedTask(ActivateActivity activateactivity) {
		super();
		activity = activateactivity;
	}
}
