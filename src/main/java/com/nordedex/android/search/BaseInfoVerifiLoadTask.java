package com.nordedex.android.search;

import com.nordedex.android.auth.AuthException;
import com.nordedex.android.search.core.SearchException;
import com.nordedex.android.search.core.SearchRepository;

/**
 * Loads user info and fills the activity before signalling the handler. A null result sends no
 * message.
 */
final class BaseInfoVerifiLoadTask implements Runnable {

	@Override
	public final void run() {
		try {
			this.activity.userInfo = SearchRepository.getUserInfo(this.activity);
			if (this.activity.userInfo != null) {
				BaseInfoVerifiActivity.populateUserInfo(this.activity);
				BaseInfoVerifiActivity.populateDocInfo(this.activity);
				// The match is exact and case-sensitive: only "Doctor" sends MSG_DOCTOR, and every
				// other type sends MSG_OTHER.
				if ("Doctor".equals(this.activity.userInfo.getUserType())) {
					this.activity.handler.sendEmptyMessage(BaseInfoVerifiActivity.MSG_DOCTOR);
				} else {
					this.activity.handler.sendEmptyMessage(BaseInfoVerifiActivity.MSG_OTHER);
				}
			}
		} catch (SearchException searcherror) {
			searcherror.printStackTrace();
			this.activity.handler.showError(searcherror);
		} catch (AuthException autherror) {
			autherror.printStackTrace();
			this.activity.handler.onRequestError(autherror);
		}
		// Sits outside the try, so progress is dismissed after success, after a null result and
		// after either caught error.
		this.activity.handler.dismissProgress();
	}

	final BaseInfoVerifiActivity activity;

	BaseInfoVerifiLoadTask(BaseInfoVerifiActivity baseinfoverifiactivity) {
		super();
		this.activity = baseinfoverifiactivity;
	}
}
