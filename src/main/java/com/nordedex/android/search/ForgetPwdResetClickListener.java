package com.nordedex.android.search;

import android.view.View;

/**
 * Returns the form to panel 1 and blanks both password fields and the code field.
 */
final class ForgetPwdResetClickListener implements View.OnClickListener {

  /**
   * {@link ForgetPWDActivity}
   */
  final ForgetPWDActivity activity;

  ForgetPwdResetClickListener(ForgetPWDActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    activity.showStep(1);
    activity.newPasswordInput.setText(null);
    activity.confirmInput.setText(null);
    activity.codeInput.setText(null);
  }
}
