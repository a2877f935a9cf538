package com.nordedex.android.search;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {
	
	final ActivateActivity activity;
	
	RetryClickListener(ActivateActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        // Reopens panel 10, exactly as SecondRetryClickListener does.
        activity.showPanel(10);
    }
}
