/*
 * Dialog button handler that returns the given ForgetPWDActivity to its first step through
 * backToStepOne, whichever button index is passed in.
 */
package com.nordedex.android.search;

import android.content.DialogInterface;

final class ResendDialogClickListener implements DialogInterface.OnClickListener {

  /**
   * {@link ForgetPWDActivity}
   */
  final ForgetPWDActivity activity;

  ResendDialogClickListener(ForgetPWDActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    ForgetPWDActivity.backToStepOne(activity);
  }
}
