/*
 * Reaches the button through the timer's activity field instead of holding the activity itself, so
 * the timer reference is all it needs.
 */
package com.nordedex.android.search;

/**
 * Disables the code-check button on the UI thread after the countdown has been cancelled.
 */
final class DisableCheckCodeRunnable implements Runnable {

  /**
   * {@link CodeCountDownTimer}
   */
  final CodeCountDownTimer timer;

  DisableCheckCodeRunnable(CodeCountDownTimer timer) {
    this.timer = timer;
  }

  @Override
  public final void run() {
    timer.activity.checkCodeButton.setEnabled(false);
  }
}
