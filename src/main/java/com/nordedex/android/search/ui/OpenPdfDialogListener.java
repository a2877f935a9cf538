package com.nordedex.android.search.ui;

import android.content.DialogInterface;

import com.nordedex.android.search.IApp;

final class OpenPdfDialogListener implements DialogInterface.OnClickListener {
	final OpenPdfRunnable owner;

	OpenPdfDialogListener(OpenPdfRunnable o) {
		owner = o;
	}

	/**
	 * Clears the opened item, whichever dialog button was pressed.
	 */
	public final void onClick(DialogInterface dialog, int which) {
        IApp.setOpenedItem(null);
	}
}
