/*
 * On click, trims the mobile input and checks it with ActivateActivity.validateUsername; only a
 * valid value disables the submit button, shows progress and starts a SubmitRunnable thread.
 */
package com.nordedex.android.search;

import android.view.View;

final class SubmitClickListener implements View.OnClickListener {
	final ActivateActivity activity;

	SubmitClickListener(ActivateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String mobile = activity.newNameInput.getText().toString().trim();
		if (ActivateActivity.validateUsername(activity, mobile)) {
			// Stays disabled until the worker posts SubmitEnableRunnable, which blocks repeat
			// submits.
			activity.submitNameButton.setEnabled(false);
			activity.handler.showProgressMessage("", "");
			new Thread(new SubmitRunnable(this, mobile)).start();
		}
	}
}
