/*
 * Dialog button handler that closes the given ForgetPWDActivity by calling finish, whichever
 * button index is passed in.
 */
package com.nordedex.android.search;

import android.content.DialogInterface;

final class FinishDialogClickListener implements DialogInterface.OnClickListener {

  /**
   * {@link ForgetPWDActivity}
   */
  final ForgetPWDActivity activity;

  FinishDialogClickListener(ForgetPWDActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    activity.finish();
  }
}
