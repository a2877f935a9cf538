/*
 * Back button handler for the phone step of ActivateActivity, which shows panel 10 again when
 * clicked.
 */
package com.nordedex.android.search;

import android.view.View;

final class ActivatePhoneBackClickListener implements View.OnClickListener {
	
	final ActivateActivity activity;
	
	ActivatePhoneBackClickListener(ActivateActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        // Reopens panel 10, exactly as ActivateEmailDoneBackClickListener does.
        activity.showPanel(10);
    }
}
