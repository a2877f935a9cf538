package com.nordedex.android.search;

import android.content.DialogInterface;

final class UserInfoConfirmNegativeListener implements DialogInterface.OnClickListener {

  /**
   * {@link UserInfoConfirmTouchListener}
   */
  final UserInfoConfirmTouchListener touchListener;

  UserInfoConfirmNegativeListener(UserInfoConfirmTouchListener touchListener) {
    this.touchListener = touchListener;
  }

  /**
   * Declining just dismisses the dialog and saves nothing.
   */
  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // No operations.
  }
}
