package com.nordedex.android.search;

import android.content.DialogInterface;

final class UserInfoConfirmPositiveListener implements DialogInterface.OnClickListener {

  /**
   * {@link UserInfoConfirmTouchListener}
   */
  final UserInfoConfirmTouchListener touchListener;

  UserInfoConfirmPositiveListener(UserInfoConfirmTouchListener touchListener) {
    this.touchListener = touchListener;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // Saves the mobile only after the user confirms; dialog and which are ignored.
    UserInfoCenterActivity.openMobileActive(touchListener.activity);
  }
}
