/*
 * Dialog button listener that does nothing itself, so pressing the button only lets the dialog
 * close.
 */
package com.nordedex.android.search;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {

	final DocSearchPhoneActivity activity;

	DismissClickListener(DocSearchPhoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick (DialogInterface dialog, int which) {
	}
}
