/*
 * Dialog button handler that empties the verification-code field of the given ForgetPWDActivity,
 * whichever button index is passed in.
 */
package com.nordedex.android.search;

import android.content.DialogInterface;

final class ClearTextDialogClickListener implements DialogInterface.OnClickListener {

  /**
   * {@link ForgetPWDActivity}
   */
  final ForgetPWDActivity activity;

  ClearTextDialogClickListener(ForgetPWDActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    activity.codeInput.setText("");
  }
}
