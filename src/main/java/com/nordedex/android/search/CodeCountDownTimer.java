package com.nordedex.android.search;

import android.os.CountDownTimer;

final class CodeCountDownTimer extends CountDownTimer {

  /**
   * {@link ForgetPWDActivity}
   */
  final ForgetPWDActivity activity;

  /**
   * Timer format
   */
  private String timerFormat;

  public CodeCountDownTimer(ForgetPWDActivity activity) {
    // Six minutes in total (360 × 1000 ms), ticking once per second.
    super(360 * 1000, 1000);
    this.activity = activity;
    timerFormat = activity.getString(R.string.searchapp_forgetpwd_timer_format);
  }

  /**
   * Cancels the countdown and disables the code-check button.
   */
  static void cancelAndDisable(CodeCountDownTimer timer) {
    timer.cancel();
    // cancel() stops further ticks. The disable is posted so it runs on the UI thread.
    timer.activity.checkCodeButton.post(new DisableCheckCodeRunnable(timer));
  }

  @Override
  public final void onFinish() {
    activity.codeHint.setText(activity
        .getString(R.string.searchapp_forgetpwd_timer_done));
    activity.checkCodeButton.setEnabled(false);
  }

  @Override
  public final void onTick(long millisUntilFinished) {
    // The code-check button stays enabled while the countdown runs, and onFinish disables it.
    if (!activity.checkCodeButton.isEnabled()) {
      activity.checkCodeButton.setEnabled(true);
    }
    // Shows whole seconds left, e.g. 125400 ms displays as 125.
    activity.codeHint.setText(String.format(timerFormat, (millisUntilFinished / 1000) + ""));
  }
}
