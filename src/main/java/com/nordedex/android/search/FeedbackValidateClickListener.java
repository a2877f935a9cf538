/*
 * Checks the feedback form when clicked and submits only if every check passes; a failing field
 * shows its error and a passing field has its error cleared.
 */
package com.nordedex.android.search;

import android.text.TextUtils;
import android.view.View;

import com.nordedex.android.utils.TextUtil;

final class FeedbackValidateClickListener implements View.OnClickListener {

	final FeedbackActivity activity;

	FeedbackValidateClickListener(FeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick (View v) {
		boolean isValid = true;

        // Email is optional: empty text passes, and only non-empty text that TextUtil.isEmail
        // rejects is an error.
        if (!TextUtils.isEmpty(this.activity.emailInput.getText()) && !TextUtil.isEmail(this.activity.emailInput.getText().toString())) {
            this.activity.emailError.setText(R.string.message_error_content_email);

            isValid = false;
        } else {
            this.activity.emailError.setText("");
        }

        // Both checks always run, so the email and content errors can show at the same time.
        if (this.activity.isContentValid()) {
            this.activity.contentError.setText("");
        } else {
            this.activity.contentError.setText(R.string.message_error_content_required);

            isValid = false;
        }

        if (isValid) {
            this.activity.submit();
        }
	}

}
