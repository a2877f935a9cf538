package com.nordedex.android.search;

/**
 * Posted by ActivateCountdownTimer.cancelTimer to disable the login button through that button's
 * post.
 */
final class ActivateCountdownResetTask implements Runnable {

	@Override
	public final void run() {
		timer.activity.loginButton.setEnabled(false);
	}

	final ActivateCountdownTimer timer;

	ActivateCountdownResetTask(ActivateCountdownTimer countdowntimer) {
		super();
		this.timer = countdowntimer;
	}
}
