/*
 * Click listener that returns ActivateActivity to panel 10 from the email-done screen.
 */
package com.nordedex.android.search;

import android.view.View;

final class ActivateEmailDoneBackClickListener implements View.OnClickListener {
	final ActivateActivity activity;

	ActivateEmailDoneBackClickListener(ActivateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Same action as ActivatePhoneBackClickListener: both reopen panel 10.
		activity.showPanel(10);
	}
}
