/*
 * Click handler that reads the trimmed account field and routes it: text containing @ goes to
 * sendByEmail, and any other non-empty text goes to sendBySms.
 */
package com.nordedex.android.search;

import android.view.View;

final class ForgetPwdSendClickListener implements View.OnClickListener {

  /**
   * {@link ForgetPWDActivity}
   */
  final ForgetPWDActivity activity;

  ForgetPwdSendClickListener(ForgetPWDActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    String account = activity.accountInput.getText().toString().trim();
    // A blank or all-space entry does nothing.
    if (!"".equalsIgnoreCase(account)) {
      if (account.contains("@")) {
        ForgetPWDActivity.sendByEmail(activity, account);
      } else {
        ForgetPWDActivity.sendBySms(activity, account);
      }
    }
  }
}
