/*
 * Button handler for ActivityHandler's submitted dialog. It closes the dialog and finishes the
 * activity that the handler's context refers to, whichever button index is passed.
 */
package com.nordedex.android.search.core;

import android.app.Activity;
import android.content.DialogInterface;

final class SubmittedFinishClickListener implements DialogInterface.OnClickListener {

	final ActivityHandler activityHandler;

	SubmittedFinishClickListener(ActivityHandler activityHandler) {
		this.activityHandler = activityHandler;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		// Dismiss before finishing, so the dialog is closed before its activity ends.
		dialogInterface.dismiss();

		((Activity) this.activityHandler.context).finish();
	}
}
