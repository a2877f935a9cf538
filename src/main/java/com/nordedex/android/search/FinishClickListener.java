/*
 * Click listener that finishes FeedbackActivity, closing the feedback screen.
 */
package com.nordedex.android.search;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {

	final FeedbackActivity activity;

	FinishClickListener(FeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick (View v) {
		this.activity.finish();
	}

}
