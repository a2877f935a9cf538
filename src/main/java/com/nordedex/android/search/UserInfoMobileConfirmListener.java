/*
 * Positive-button handler for the confirmation dialog of UserInfoMobileTouchListener. It reads the
 * activity from that listener and calls the static openMobileActive on it.
 */
package com.nordedex.android.search;

import android.content.DialogInterface;

final class UserInfoMobileConfirmListener implements DialogInterface.OnClickListener {

  /**
   * {@link UserInfoMobileTouchListener}
   */
  final UserInfoMobileTouchListener touchListener;

  /**
   * The creating touch listener, kept so its activity field can be reached when the button is
   * pressed.
   */
  UserInfoMobileConfirmListener(UserInfoMobileTouchListener touchListener) {
    this.touchListener = touchListener;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // Opens the mobile change screen only after the user confirms; dialog and which are ignored.
    UserInfoCenterActivity.openMobileActive(touchListener.activity);
  }
}
