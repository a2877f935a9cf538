/*
 * Background job that puts the mobile number, the entered verification code and the new password
 * into one JSON object, sends it to resetPasswordViaMobile, and reports the outcome to the
 * activity's handler. A "true" reply in any letter case sends message 6. Any other reply, an empty
 * reply or a caught exception sends message 7. Each path posts ActivationEnableRunnable to the
 * submit button, so the button, which was disabled before this thread started, is enabled again on
 * the UI thread.
 */
package com.nordedex.android.search;

import android.text.TextUtils;

import com.nordedex.android.search.data.ApiClient;

import org.json.JSONException;
import org.json.JSONStringer;

final class ActivationSubmitTask implements Runnable {

  /**
   * {@link ForgetPwdSubmitClickListener}
   */
  final ForgetPwdSubmitClickListener owner;

  private final String password;

  ActivationSubmitTask(ForgetPwdSubmitClickListener owner, String password) {
    this.owner = owner;
    this.password = password;
  }

  @Override
  public final void run() {
    try {
      ForgetPWDActivity activity = owner.activity;
      String mobile = owner.activity.accountInput.getText().toString();
      String password = this.password;
      String code = owner.activity.codeInput.getText().toString();

      ApiClient client = new ApiClient();
      ApiClient.checkNetwork(activity);
      JSONStringer params = new JSONStringer();
      params.object();
      params.key("enActivationCode").value(code);
      params.key("mobile").value(mobile);
      params.key("password").value(password);
      params.endObject();

      String result = client.resetPasswordViaMobile(params.toString());
      // An empty reply becomes null, which the check below counts as failure.
      result = TextUtils.isEmpty(result) ? null : result;
      if ("true".equalsIgnoreCase(result)) {
        owner.activity.handler.sendEmptyMessage(6);
      } else {
        owner.activity.handler.sendEmptyMessage(7);
      }
      owner.activity.submitButton.post(new ActivationEnableRunnable(this));
    } catch (JSONException e) {
      e.printStackTrace();
      owner.activity.handler.sendEmptyMessage(7);
      owner.activity.submitButton.post(new ActivationEnableRunnable(this));
    } catch (Exception e) {
      // checkNetwork throws its SearchException undeclared.
      e.printStackTrace();
      owner.activity.handler.sendEmptyMessage(7);
      owner.activity.submitButton.post(new ActivationEnableRunnable(this));
    }
  }
}
