/*
 * Closes the end-year picker by writing the picked entry into the page's endYear field, then asks
 * the page to validate the year range.
 */
package com.nordedex.android.search.ui;

import android.content.DialogInterface;

import com.nordedex.android.imdview.StringListDialog;

final class EndYearDismissListener implements DialogInterface.OnDismissListener {

	final RegisterPage owner;
	private final StringListDialog dialog;
	private final String[] items;

	EndYearDismissListener(final RegisterPage owner, final StringListDialog dialog, final String[] items) {
		this.owner = owner;
		this.dialog = dialog;
		this.items = items;
	}
	
	/**
	 * An index of -1 means no choice was made, and the end year is kept. The range is checked
	 * either way, so a toast can still appear.
	 */
	public final void onDismiss(final DialogInterface dialog) {
		if(this.dialog.getSelectedIndex()!=-1) 
			owner.endYear.setText(items[this.dialog.getSelectedIndex()]);
		owner.validateYearRange();
	}
	
}
