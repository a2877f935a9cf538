/*
 * Turns FeedbackActivity's message codes into feedback on the handler's thread. Code 1 shows a
 * top-aligned toast whose text and length come from the message data, and codes 2 to 5 each show
 * one fixed result message.
 */
package com.nordedex.android.search;

import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

final class FeedbackHandler extends Handler {

	final FeedbackActivity activity;

	FeedbackHandler(FeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage (Message msg) {
        switch (msg.what) {
            case 1:
                // Reads "toast-text" and "toast-duration" from the message bundle; a missing
                // duration reads as 0, which is Toast.LENGTH_SHORT.
                final Toast toast = Toast.makeText(this.activity, msg.getData().getString("toast-text"), msg.getData().getInt("toast-duration"));

                toast.setGravity(Gravity.TOP, 0, 0);
                toast.show();

                return;
            case 2:
                FeedbackActivity.showMessage(this.activity, R.string.message_success_feedback);

                return;
            case 3:
                FeedbackActivity.showMessage(this.activity, R.string.message_error_others);

                return;
            case 4:
                FeedbackActivity.showMessage(this.activity, R.string.message_no_content);

                return;
            case 5:
                FeedbackActivity.showMessage(this.activity, R.string.message_error_content);

                return;
            default:
                // Any other code clears both error labels before the base handling.
                this.activity.contentError.setText("");
                this.activity.emailError.setText("");
                super.handleMessage(msg);
        }
	}

}
