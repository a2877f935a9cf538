/*
 * Sends the feedback text and the optional email off the UI thread. Success sends message 2 to
 * FeedbackActivity's handler, while a false reply or an exception goes to showError.
 */
package com.nordedex.android.search;

import com.nordedex.android.search.core.SearchException;
import com.nordedex.android.search.data.ApiClient;

final class SubmitFeedbackRunnable implements Runnable {

	final FeedbackActivity activity;

	SubmitFeedbackRunnable(FeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run () {
		try {
            final String content = this.activity.getFeedbackContent();
            final String email = this.activity.emailInput.getText().toString();

            final ApiClient api = new ApiClient();
            ApiClient.checkNetwork(this.activity);

            if (api.sendFeedback(this.activity, content, email)) {
                this.activity.handler.sendEmptyMessage(2);
            } else {
                this.activity.showError(null);
            }
        } catch (Exception e) {
            // checkNetwork and sendFeedback throw their SearchException undeclared.
            e.printStackTrace();
			// Only a SearchException is passed on; any other exception is reported as null, the
			// same as a false reply.
			this.activity.showError(e instanceof SearchException ? (SearchException) e : null);
		} finally {
			// The progress dialog is dismissed on every path, errors included.
			this.activity.progressDialog.dismiss();
		}
	}

}
