/*
 * Closes the AboutUsActivity it was built with each time the view it listens to is clicked.
 */
package com.nordedex.android.search;

import android.view.View;

final class AboutUsFinishClickListener implements View.OnClickListener {

	@Override
	public final void onClick(View view) {
		activity.finish();
	}

	final AboutUsActivity activity;

	AboutUsFinishClickListener(AboutUsActivity aboutusactivity) {
		super();
		this.activity = aboutusactivity;
	}
}
