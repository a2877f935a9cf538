/*
 * Checks an edited email with the server and reports to the activity's handler: message 1 on
 * success, 2 on failure or exception, and 0 followed by 2 when a changed email is not answered
 * with "true". After the try, the progress dismissal is requested whatever the outcome.
 */
package com.nordedex.android.search;

import android.text.TextUtils;

import com.nordedex.android.search.data.ApiClient;
import com.nordedex.android.search.core.SearchRepository;

import org.json.JSONObject;
import org.json.JSONStringer;

final class BaseInfoModifyEmailCheckTask implements Runnable {

	@Override
	public final void run() {
		try {
			String response = SearchRepository.checkEmailAvailable(this.activity, this.email);
			if (!TextUtils.isEmpty(response)) {
				boolean canProceed = false;
				boolean isTrue = "true".equals(response);
				boolean isSameEmail = this.activity.originalContent.equalsIgnoreCase(this.email);
				// This condition reduces to isTrue && !isSameEmail: a changed address answered
				// with "true" is sent as {"email": email} to requestUpdateEmail, while an
				// unchanged one, compared ignoring case, goes to sendVerifyEmail.
				if ((isSameEmail || isTrue) && !isSameEmail) {
					JSONStringer stringer = new JSONStringer();
					stringer.object();
					stringer.key("email");
					stringer.value(this.email);
					stringer.endObject();
					ApiClient client = new ApiClient();
					ApiClient.checkNetwork(this.activity);
					String result = client.requestUpdateEmail(stringer.toString());
					// An empty result becomes null, and "true".equalsIgnoreCase(null) is false, so
					// only a reply of "true" in any letter case lets the update proceed.
					canProceed = "true".equalsIgnoreCase(TextUtils.isEmpty(result) ? null : result);
				} else if (isSameEmail) {
					ApiClient client = new ApiClient();
					ApiClient.checkNetwork(this.activity);
					String result = client.sendVerifyEmail(this.email);
					if (TextUtils.isEmpty(result)) {
						result = null;
					}
					// A null result is a failed send, which message 2 reports.
					canProceed = result != null && new JSONObject(result).getBoolean("validEmailOrMobile");
				} else {
					// canProceed stays false on this path, so message 2 is sent right after
					// message 0.
					this.activity.handler.sendEmptyMessage(0);
				}
				if (canProceed) {
					this.activity.handler.sendEmptyMessage(1);
				} else {
					this.activity.handler.sendEmptyMessage(2);
				}
			}
		} catch (Exception exception) {
			exception.printStackTrace();
			this.activity.handler.sendEmptyMessage(2);
		}
		// An empty lookup response sends no message. The dismissal is queued behind the message
		// that shows the progress dialog, and follows a failure too.
		this.activity.handler.requestDismissProgress();
	}

	final BaseInfoModifyActivity activity;
	private final String email;

	BaseInfoModifyEmailCheckTask(BaseInfoModifyActivity baseinfomodifyactivity, String s) {
		super();
		this.activity = baseinfomodifyactivity;
		this.email = s;
	}
}
