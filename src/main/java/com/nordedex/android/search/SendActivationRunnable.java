/*
 * Checks an activation code with the server off the UI thread and reports the outcome through
 * ForgetPWDActivity's handler. It builds a JSON body with the code and the phone number from
 * accountInput, then sends it through ApiClient. A "true" reply maps to message 4, any other reply
 * to 5, and any failure to 2. Every path posts EnableButtonRunnable, so the check-code button is
 * re-enabled.
 */
package com.nordedex.android.search;

import android.text.TextUtils;

import com.nordedex.android.search.data.ApiClient;

import org.json.JSONException;
import org.json.JSONStringer;

final class SendActivationRunnable implements Runnable {

	final SendActivationClickListener parent;

	private final String code;

	SendActivationRunnable(SendActivationClickListener parent, String code) {
		this.parent = parent;

		this.code = code;
	}

	@Override
	public final void run () {
		try {
            final ForgetPWDActivity activity = this.parent.activity;
            final String mobile = this.parent.activity.accountInput.getText().toString();

            final ApiClient api = new ApiClient();

            ApiClient.checkNetwork(activity);

            // Produces a body such as {"activationCode":"123456","mobile":"5550100"}.
            final JSONStringer stringer = new JSONStringer();
            stringer.object();
            stringer.key("activationCode");
            stringer.value(this.code);
            stringer.key("mobile");
            stringer.value(mobile);
            stringer.endObject();

            final String result = api.checkActivationCode(stringer.toString());
            // The match ignores case, so "TRUE" also counts as success. An empty or null result
            // becomes null, and "true".equalsIgnoreCase(null) is false, which leads to message 5.
            final boolean success = "true".equalsIgnoreCase(TextUtils.isEmpty(result) ? null : result);

            if (success) {
                this.parent.activity.handler.sendEmptyMessage(4);
            } else {
                this.parent.activity.handler.sendEmptyMessage(5);
            }

            this.parent.activity.checkCodeButton.post(new EnableButtonRunnable(this));
		} catch (JSONException e) {
            e.printStackTrace();
            this.parent.activity.handler.sendEmptyMessage(2);
            this.parent.activity.checkCodeButton.post(new EnableButtonRunnable(this));
        } catch (Exception e) {
            // checkNetwork throws its SearchException undeclared.
            e.printStackTrace();
            this.parent.activity.handler.sendEmptyMessage(2);
            this.parent.activity.checkCodeButton.post(new EnableButtonRunnable(this));
        }
	}

}
