/*
 * Finishes the BaseInfoModifyActivity it holds on every click of its view, with no check on the
 * view or any state.
 */
package com.nordedex.android.search;

import android.view.View;

final class BaseInfoModifyBackClickListener implements View.OnClickListener {

	@Override
	public final void onClick(View view) {
		activity.finish();
	}

	final BaseInfoModifyActivity activity;

	BaseInfoModifyBackClickListener(BaseInfoModifyActivity baseinfomodifyactivity) {
		super();
		this.activity = baseinfomodifyactivity;
	}
}
