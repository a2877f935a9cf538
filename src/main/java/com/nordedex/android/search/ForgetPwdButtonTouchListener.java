/*
 * Touch listener that gives the activity's submit button a pressed look: on press it switches to
 * the on_css3 background and on release back to normal_css3. A disabled button keeps its
 * background, and returning false lets the click go through.
 */
package com.nordedex.android.search;

import android.view.MotionEvent;
import android.view.View;

final class ForgetPwdButtonTouchListener implements View.OnTouchListener {

  /**
   * {@link ForgetPWDActivity}
   */
  final ForgetPWDActivity activity;

  ForgetPwdButtonTouchListener(ForgetPWDActivity activity) {
    this.activity = activity;
  }

  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    if (activity.submitButton.isEnabled()) {
      if (event.getAction() == MotionEvent.ACTION_DOWN) {
        activity.submitButton.setBackgroundResource(R.drawable.on_css3);
      } else if (event.getAction() == MotionEvent.ACTION_UP) {
        activity.submitButton.setBackgroundResource(R.drawable.normal_css3);
      }
    }
    return false;
  }
}
