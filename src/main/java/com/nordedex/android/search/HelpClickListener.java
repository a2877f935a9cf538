/*
 * Starts VerifiEmailHelpActivity from the held ActivateActivity each time the attached view is
 * clicked, with no extras in the intent.
 */
package com.nordedex.android.search;

import android.content.Intent;
import android.view.View;

final class HelpClickListener implements View.OnClickListener {
	final ActivateActivity activity;

	HelpClickListener(ActivateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, VerifiEmailHelpActivity.class);
		activity.startActivity(intent);
	}
}
