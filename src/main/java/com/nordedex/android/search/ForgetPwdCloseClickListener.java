/*
 * Click handler that closes the given ForgetPWDActivity by calling finish whenever the view it is
 * attached to is clicked.
 */
package com.nordedex.android.search;

import android.view.View;

final class ForgetPwdCloseClickListener implements View.OnClickListener {

  /**
   * {@link ForgetPWDActivity}
   */
  final ForgetPWDActivity activity;

  ForgetPwdCloseClickListener(ForgetPWDActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    activity.finish();
  }
}
