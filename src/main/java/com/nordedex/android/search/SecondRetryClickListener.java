package com.nordedex.android.search;

import android.view.View;

final class SecondRetryClickListener implements View.OnClickListener {
	final ActivateActivity activity;

	SecondRetryClickListener(ActivateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Same action as RetryClickListener: both reopen panel 10.
		activity.showPanel(10);
	}
}
