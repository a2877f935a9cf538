package com.nordedex.android.search;

final class LoadDocStatusRunnable implements Runnable {

	final DocSearchPhoneActivity activity;

	LoadDocStatusRunnable(DocSearchPhoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run () {
		DocSearchPhoneActivity.runStatusSync(activity);

		if (DocSearchPhoneActivity.isStatusEnabled(activity)) {
            activity.initApi();

			activity.uiHandler.sendEmptyMessage(2);
		} else {
			activity.uiHandler.sendEmptyMessage(1);
		}
	}

}
