/*
 * Touch listener that swaps ActivateActivity's close icon between two images during a press. It
 * returns false, so the view's own touch and click handling still receives every event.
 */
package com.nordedex.android.search;

import android.view.MotionEvent;
import android.view.View;

final class ActivateCloseTouchListener implements View.OnTouchListener {

  final ActivateActivity activity;

  ActivateCloseTouchListener(ActivateActivity activity) {
    this.activity = activity;
  }

  /**
   * Only UP restores arrow3, so a cancelled gesture leaves arrow2 showing.
   */
  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    int action = event.getAction();
    if (action == MotionEvent.ACTION_DOWN)
      activity.closeIcon.setImageResource(R.drawable.arrow2);
    if (action == MotionEvent.ACTION_UP)
      activity.closeIcon.setImageResource(R.drawable.arrow3);
    return false;
  }
}
