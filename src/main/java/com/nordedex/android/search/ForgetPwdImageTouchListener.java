/*
 * Touch listener that shows arrow2 on the activity's back button while a finger is down and arrow3
 * for every other action, returning false so the event still reaches the view's own handling.
 */
package com.nordedex.android.search;

import android.view.MotionEvent;
import android.view.View;

final class ForgetPwdImageTouchListener implements View.OnTouchListener {

  /**
   * {@link ForgetPWDActivity}
   */
  final ForgetPWDActivity activity;

  ForgetPwdImageTouchListener(ForgetPWDActivity activity) {
    this.activity = activity;
  }

  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      activity.backButton.setImageResource(R.drawable.arrow2);
    } else {
      activity.backButton.setImageResource(R.drawable.arrow3);
    }
    return false;
  }
}
