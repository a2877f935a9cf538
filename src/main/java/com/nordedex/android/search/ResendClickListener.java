/*
 * Click handler that sends the given ForgetPWDActivity back to its first step through
 * backToStepOne.
 */
package com.nordedex.android.search;

import android.view.View;

final class ResendClickListener implements View.OnClickListener {

  /**
   * {@link ForgetPWDActivity}
   */
  final ForgetPWDActivity activity;

  ResendClickListener(ForgetPWDActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    ForgetPWDActivity.backToStepOne(activity);
  }
}
