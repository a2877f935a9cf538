/*
 * Clears the activity's inputText on a dialog button press by setting null text, which leaves the
 * field empty; the button index plays no part.
 */
package com.nordedex.android.search;

import android.content.DialogInterface;

final class BaseInfoModifyClearTextListener implements DialogInterface.OnClickListener {

	@Override
	public final void onClick(DialogInterface dialog, int i) {
		activity.inputText.setText(null);
	}

	final BaseInfoModifyActivity activity;

	BaseInfoModifyClearTextListener(BaseInfoModifyActivity baseinfomodifyactivity) {
		super();
		this.activity = baseinfomodifyactivity;
	}
}
