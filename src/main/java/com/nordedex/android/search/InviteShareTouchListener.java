/*
 * Touch listener that triggers the invite share on the first touch of a gesture, not when the
 * finger lifts.
 */
package com.nordedex.android.search;

import android.view.MotionEvent;
import android.view.View;

final class InviteShareTouchListener implements View.OnTouchListener {

  /**
   * {@link ISInviteRegisterActivity}
   */
  final ISInviteRegisterActivity activity;

  InviteShareTouchListener(ISInviteRegisterActivity activity) {
    this.activity = activity;
  }

  /**
   * Opens the share menu on press. Returning false still lets the view handle the click.
   */
  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    // A press sends one ACTION_DOWN, so sharing runs once per press however long the finger stays
    // down.
    if (event.getAction() == MotionEvent.ACTION_DOWN)
      ISInviteRegisterActivity.shareInvite(activity);
    return false;
  }
}
