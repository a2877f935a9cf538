/*
 * Loads the user's profile through SearchRepository into the activity, fills the doctor and
 * student labels, and tells the handler which layout to show: MSG_DOCTOR for the user type
 * "Doctor" and MSG_OTHER for anything else.
 */
package com.nordedex.android.search;

import com.nordedex.android.auth.AuthException;
import com.nordedex.android.search.core.SearchException;
import com.nordedex.android.search.core.SearchRepository;

final class BaseInfoVerifiLoadTask implements Runnable {

	@Override
	public final void run() {
		try {
			this.activity.userProfile = SearchRepository.getUserInfo(this.activity);
			// A null profile sends no message, so the panels stay as they were and only the
			// dismissal below follows.
			if (this.activity.userProfile != null) {
				BaseInfoVerifiActivity.fillDoctorLabels(this.activity);
				BaseInfoVerifiActivity.fillStudentLabels(this.activity);
				// The match is exact and case-sensitive, and a null user type is treated as other.
				if ("Doctor".equals(this.activity.userProfile.getUserType())) {
					this.activity.handler.sendEmptyMessage(BaseInfoVerifiActivity.MSG_DOCTOR);
				} else {
					this.activity.handler.sendEmptyMessage(BaseInfoVerifiActivity.MSG_OTHER);
				}
			}
		} catch (SearchException searcherror) {
			searcherror.printStackTrace();
			this.activity.handler.showError(searcherror);
		}
		// Sits outside the try, so progress is dismissed after success, after a null result and
		// after a caught error.
		this.activity.handler.dismissProgress();
	}

	final BaseInfoVerifiActivity activity;

	BaseInfoVerifiLoadTask(BaseInfoVerifiActivity baseinfoverifiactivity) {
		super();
		this.activity = baseinfoverifiactivity;
	}
}
