package com.nordedex.android.search;

import android.os.CountDownTimer;

final class ActivateCountdownTimer extends CountDownTimer {

	/**
	 * Cancelling stops the ticks. The login button is disabled through a task posted to that
	 * button.
	 */
	static void cancelTimer(ActivateCountdownTimer timer) {
		timer.cancel();
		timer.activity.loginButton.post(new ActivateCountdownResetTask(timer));
	}

	@Override
	public final void onFinish() {
		this.activity.hintText.setText(this.activity.getString(R.string.activate_timerfinishtips));
		this.activity.loginButton.setEnabled(false);
	}

	@Override
	public final void onTick(long timeLeft) {
		// The login button is enabled while time remains, and onFinish disables it again.
		if (!this.activity.loginButton.isEnabled()) {
			this.activity.loginButton.setEnabled(true);
		}
		// Shows whole seconds, truncated; for example 359500 ms left displays 359.
		this.activity.hintText.setText(String.format(this.countdownFormat, new StringBuilder(String.valueOf(timeLeft / 1000L)).toString()));
	}

	final ActivateActivity activity;
	private String countdownFormat;

	public ActivateCountdownTimer(ActivateActivity activateactivity) {
		// Runs for 360000 ms (six minutes) and ticks once every 1000 ms.
		super(360000L, 1000L);
		this.activity = activateactivity;
		this.countdownFormat = this.activity.getString(R.string.activate_counttip);
	}
}
