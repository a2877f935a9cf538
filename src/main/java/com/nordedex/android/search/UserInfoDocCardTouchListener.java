/*
 * Decides how doc card editing is reached. The confirmation dialog uses the activity as its
 * context, and it passes this listener rather than the activity to UserInfoDocCardConfirmListener,
 * which reads activity back from it.
 */
package com.nordedex.android.search;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

/**
 * Doc card row handler that acts only when the finger lifts.
 */
final class UserInfoDocCardTouchListener implements View.OnTouchListener {

	final UserInfoCenterActivity activity;

	UserInfoDocCardTouchListener(UserInfoCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// 1 is ACTION_UP, so one press-and-release runs this once.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// When isCertified accepts the verify info, a confirmation dialog comes first and its
			// positive button makes the same openDocCardModify call.
			if (UserInfoCenterActivity.isCertified(this.activity.profile.getUserVerifyInfo())) {
				// The negative button has no listener, so cancelling only closes the dialog;
				// nothing else runs until the positive button is pressed.
				new AlertDialog.Builder(this.activity).setTitle(R.string.baseinfo_modify_doccard_title)
						.setMessage(R.string.baseinfo_modify_doccard_content)
						.setPositiveButton(R.string.ok,
								new UserInfoDocCardConfirmListener(this))
						.setNegativeButton(R.string.login_cancel, null).create().show();
			} else {
				UserInfoCenterActivity.openDocCardModify(activity);
			}
		}
		// Returning false leaves the event unconsumed, so the view's own handling still runs.
		return false;
	}
}
