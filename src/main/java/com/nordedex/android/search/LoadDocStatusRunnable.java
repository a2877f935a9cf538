package com.nordedex.android.search;

final class LoadDocStatusRunnable implements Runnable {

	final DocSearchPhoneActivity activity;

	LoadDocStatusRunnable(DocSearchPhoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run () {
		DocSearchPhoneActivity.loadDocuments(activity);

		if (DocSearchPhoneActivity.isLoggedIn(activity)) {
            activity.refreshView();

			activity.uiHandler.sendEmptyMessage(2);
		} else {
			activity.uiHandler.sendEmptyMessage(1);
		}
	}

}
