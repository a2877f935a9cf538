package com.nordedex.android.search;

import android.view.MotionEvent;
import android.view.View;

final class ForgetPwdSendButtonTouchListener implements View.OnTouchListener {

  /**
   * {@link ForgetPWDActivity}
   */
  final ForgetPWDActivity activity;

  ForgetPwdSendButtonTouchListener(ForgetPWDActivity activity) {
    this.activity = activity;
  }

  /**
   * Same pressed-state swap as the submit button, applied to nextButton. A disabled button keeps
   * its background, and false lets the click go through.
   */
  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    if (activity.nextButton.isEnabled()) {
      if (event.getAction() == MotionEvent.ACTION_DOWN) {
        activity.nextButton.setBackgroundResource(R.drawable.on_css3);
      } else if (event.getAction() == MotionEvent.ACTION_UP) {
        activity.nextButton.setBackgroundResource(R.drawable.normal_css3);
      }
    }
    return false;
  }
}
