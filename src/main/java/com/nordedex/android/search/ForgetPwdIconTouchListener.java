package com.nordedex.android.search;

import android.view.MotionEvent;
import android.view.View;

final class ForgetPwdIconTouchListener implements View.OnTouchListener {

  /**
   * {@link ForgetPWDActivity}
   */
  final ForgetPWDActivity activity;

  ForgetPwdIconTouchListener(ForgetPWDActivity activity) {
    this.activity = activity;
  }

  /**
   * Any action other than ACTION_DOWN restores arrow3 on clearButton. Returning false keeps the
   * event for other handlers.
   */
  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      activity.clearButton.setImageResource(R.drawable.arrow2);
    } else {
      activity.clearButton.setImageResource(R.drawable.arrow3);
    }
    return false;
  }
}
