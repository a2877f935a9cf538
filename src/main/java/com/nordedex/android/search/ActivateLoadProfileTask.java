/*
 * Keeps a fixed order on ActivateActivity: the dialog request goes to the handler before
 * loadProfile runs, and the dismissal request follows only after loadProfile returns. If
 * loadProfile throws, the dismissal request is skipped.
 */
package com.nordedex.android.search;

/**
 * Loads the user profile off the UI thread. A progress dialog with the account-loading message is
 * requested first and dismissed after the profile has been loaded.
 */
final class ActivateLoadProfileTask implements Runnable {

	@Override
	public final void run() {
		activity.handler.requestMessageDialog(activity, "", R.string.activate_overtime);
		ActivateActivity.loadProfile(activity);
		activity.handler.requestDismissProgress();
	}

	final ActivateActivity activity;

	ActivateLoadProfileTask(ActivateActivity activateactivity) {
		super();
		activity = activateactivity;
	}
}
