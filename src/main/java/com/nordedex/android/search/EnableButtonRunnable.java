/*
 * Re-enables the check-code button after an activation request ends; it is posted to that button
 * so it runs on the UI thread.
 */
package com.nordedex.android.search;

final class EnableButtonRunnable implements Runnable {

	final SendActivationRunnable task;

	EnableButtonRunnable(SendActivationRunnable task) {
		this.task = task;
	}

	@Override
	public final void run () {
		this.task.parent.activity.checkCodeButton.setEnabled(true);
	}

}
