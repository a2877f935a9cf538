/*
 * Negative-button handler for the confirmation dialog that UserInfoMobileTouchListener shows for a
 * verified mobile. It performs nothing, so pressing it only lets the dialog close.
 */
package com.nordedex.android.search;

import android.content.DialogInterface;

final class UserInfoMobileCancelListener implements DialogInterface.OnClickListener {

  /**
   * {@link UserInfoMobileTouchListener}
   */
  final UserInfoMobileTouchListener touchListener;

  UserInfoMobileCancelListener(UserInfoMobileTouchListener touchListener) {
    this.touchListener = touchListener;
  }

  /**
   * Declining just dismisses the dialog and opens nothing.
   */
  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // No operations.
  }
}
