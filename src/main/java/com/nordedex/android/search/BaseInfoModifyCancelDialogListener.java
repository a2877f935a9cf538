/*
 * Finishes the BaseInfoModifyActivity when the dialog button it is attached to is pressed,
 * whatever button index the dialog passes in.
 */
package com.nordedex.android.search;

import android.content.DialogInterface;

final class BaseInfoModifyCancelDialogListener implements DialogInterface.OnClickListener {

	@Override
	public final void onClick(DialogInterface dialog, int i) {
		activity.finish();
	}

	final BaseInfoModifyActivity activity;

	BaseInfoModifyCancelDialogListener(BaseInfoModifyActivity baseinfomodifyactivity) {
		super();
		this.activity = baseinfomodifyactivity;
	}
}
