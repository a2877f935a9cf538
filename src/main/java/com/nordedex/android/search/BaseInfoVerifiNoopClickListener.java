/*
 * A click listener whose onClick does nothing, so clicks on its view cause no action in the
 * BaseInfoVerifiActivity.
 */
package com.nordedex.android.search;

import android.view.View;

final class BaseInfoVerifiNoopClickListener implements View.OnClickListener {

	@Override
	public final void onClick(View view) {
	}

	final BaseInfoVerifiActivity activity;

	BaseInfoVerifiNoopClickListener(BaseInfoVerifiActivity baseinfoverifiactivity) {
		super();
		this.activity = baseinfoverifiactivity;
	}
}
