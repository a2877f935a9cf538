/*
 * Runs the status sync and then checks the version. A supported version initialises the API and
 * sends message 2 to the UI handler; otherwise message 1 is sent.
 */
package com.nordedex.android.search;

final class VersionCheckRunnable implements Runnable {

	final DocSearchPhoneActivity activity;

	VersionCheckRunnable(DocSearchPhoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run () {
		DocSearchPhoneActivity.runStatusSync(activity);

		if (DocSearchPhoneActivity.isVersionSupported(activity)) {
            activity.initApi();

			activity.uiHandler.sendEmptyMessage(2);
		} else {
			activity.uiHandler.sendEmptyMessage(1);
		}
	}

}
