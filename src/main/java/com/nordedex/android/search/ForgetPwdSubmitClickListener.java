/*
 * Click handler that checks the new password against its confirmation. When they agree, it
 * disables the submit button and starts ActivationSubmitTask on a new thread with that password.
 */
package com.nordedex.android.search;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

final class ForgetPwdSubmitClickListener implements View.OnClickListener {

  /**
   * {@link ForgetPWDActivity}
   */
  final ForgetPWDActivity activity;

  ForgetPwdSubmitClickListener(ForgetPWDActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    String pwd = activity.newPasswordInput.getText().toString();
    String confirm = activity.confirmInput.getText().toString();

    // Both fields must be non-empty and match exactly, letter case included.
    if (TextUtils.isEmpty(pwd) || TextUtils.isEmpty(confirm)) {
      Toast.makeText(activity,
          R.string.searchapp_activation_password_empty_tip,
          Toast.LENGTH_SHORT).show();
    } else if (!pwd.equals(confirm)) {
      // On a mismatch only the confirmation field is cleared, and the first entry stays.
      activity.confirmInput.setText(null);
      Toast.makeText(activity,
          R.string.searchapp_activation_password_mismatch_tip,
          Toast.LENGTH_SHORT).show();
    } else {
      // Disabled before the thread starts so a second tap cannot launch a parallel request; the
      // task enables it again when it ends.
      activity.submitButton.setEnabled(false);
      new Thread(new ActivationSubmitTask(this, pwd)).start();
    }
  }
}
