/*
 * Closes the AnnouncementActivity it was built with whenever the view it is attached to is
 * clicked.
 */
package com.nordedex.android.search;

import android.view.View;

final class AnnouncementFinishClickListener implements View.OnClickListener {

	@Override
	public final void onClick(View view) {
		activity.finish();
	}

	final AnnouncementActivity activity;

	AnnouncementFinishClickListener(AnnouncementActivity announcementactivity) {
		super();
		this.activity = announcementactivity;
	}
}
