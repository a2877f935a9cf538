package com.nordedex.android.search;

/**
 * Disables resend on the UI thread after the countdown has been cancelled.
 */
final class DisableResendRunnable implements Runnable {

  /**
   * {@link CodeCountDownTimer}
   */
  final CodeCountDownTimer timer;

  DisableResendRunnable(CodeCountDownTimer timer) {
    this.timer = timer;
  }

  @Override
  public final void run() {
    timer.activity.resendButton.setEnabled(false);
  }
}
