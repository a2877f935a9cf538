/*
 * Checks that a code was entered, then starts SendActivationRunnable on a new thread to verify it.
 */
package com.nordedex.android.search;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

final class SendActivationClickListener implements View.OnClickListener {

	final ForgetPWDActivity activity;

	SendActivationClickListener(ForgetPWDActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick (View v) {
        final String code = this.activity.codeInput.getText().toString();

        // An empty code shows a toast and sends nothing.
        if (TextUtils.isEmpty(code)) {
            Toast.makeText(this.activity, this.activity.getString(R.string.message_pleaseentercode), Toast.LENGTH_SHORT).show();

            return;
        } else {
            // The button stays disabled until EnableButtonRunnable re-enables it after the
            // request. This blocks repeat sends and stops ButtonBackgroundTouchListener's
            // background changes.
            this.activity.checkCodeButton.setEnabled(false);

            new Thread(new SendActivationRunnable(this, code)).start();
        }
    }

}
