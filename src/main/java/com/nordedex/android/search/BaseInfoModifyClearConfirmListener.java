/*
 * Empties the activity's inputText when its dialog button is pressed; setting null text leaves the
 * field blank, and the button index is ignored.
 */
package com.nordedex.android.search;

import android.content.DialogInterface;

final class BaseInfoModifyClearConfirmListener implements DialogInterface.OnClickListener {

	@Override
	public final void onClick(DialogInterface dialog, int i) {
		this.activity.inputText.setText(null);
	}

	final BaseInfoModifyActivity activity;

	BaseInfoModifyClearConfirmListener(BaseInfoModifyActivity baseinfomodifyactivity) {
		super();
		this.activity = baseinfomodifyactivity;
	}
}
