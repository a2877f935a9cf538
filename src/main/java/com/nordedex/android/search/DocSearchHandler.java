/*
 * Dispatches DocSearchPhoneActivity's background results on this handler's looper: message 0
 * reloads the views and starts the notification service, 2 runs the update check, and 1 shows the
 * update prompt.
 */
package com.nordedex.android.search;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.View;

final class DocSearchHandler extends Handler {

	final DocSearchPhoneActivity activity;

	DocSearchHandler(DocSearchPhoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage (Message msg) {
		switch (msg.what) {
		case 0:
			final View current = activity.findViewById(R.id.current);

			// Views are rebuilt 500 ms later, so the notification service below starts before
			// initViews runs.
			current.postDelayed(new DelayedReloadRunnable(this), 500);

			DocSearchPhoneActivity.startNotificationService(activity);

			break;
		case 2:
			DocSearchPhoneActivity.checkForUpdate(activity);

			break;
		case 1:
			final DialogInterface.OnClickListener downloadUpdateClickListener = new DownloadUpdateClickListener(this);

			final DialogInterface.OnClickListener cancelUpdateClickListener = new CancelUpdateClickListener(this);

			// Not cancelable, so the back key cannot dismiss it and the user must choose update or
			// cancel.
			final AlertDialog dialog = new AlertDialog.Builder(activity)
			.setTitle(R.string.update_title)
			.setMessage(R.string.update_hint)
			.setCancelable(false)
			.setPositiveButton(R.string.button_update, downloadUpdateClickListener)
			.setNegativeButton(R.string.button_cancel, cancelUpdateClickListener)
			.create();
			dialog.show();

			break;
		}
	}

}
