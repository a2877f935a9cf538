/*
 * Touch listener that finishes the ISInviteRegisterActivity as soon as a finger goes down on the
 * view.
 */
package com.nordedex.android.search;

import android.view.MotionEvent;
import android.view.View;

final class InviteFinishTouchListener implements View.OnTouchListener {

  /**
   * {@link ISInviteRegisterActivity}
   */
  final ISInviteRegisterActivity activity;

  InviteFinishTouchListener(ISInviteRegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_DOWN)
      activity.finish();
    // Returning true consumes every event, so the view's own click handling never runs.
    return true;
  }
}
