/*
 * Applies a choice from the start-year list to RegisterPage.startYear when the list closes, then
 * asks the page to validate the year range.
 */
package com.nordedex.android.search.ui;

import android.content.DialogInterface;

import com.nordedex.android.imdview.StringListDialog;

final class StartYearDismissListener implements DialogInterface.OnDismissListener {

	final RegisterPage owner;
	private final StringListDialog dialog;
	/**
	 * The same array the dialog lists, so a selected index reads the year that was shown; index 2,
	 * for example, sets the third string.
	 */
	private final String[] items;

	StartYearDismissListener(final RegisterPage owner, final StringListDialog dialog, final String[] items) {
		this.owner = owner;
		this.dialog = dialog;
		this.items = items;
	}
	
	/**
	 * An index of -1 means the dialog closed without a choice. The range is still checked, so a
	 * toast can appear for the kept value.
	 */
	public final void onDismiss(final DialogInterface dialog) {
		if (this.dialog.getSelectedIndex() != -1)
			owner.startYear.setText(items[this.dialog.getSelectedIndex()]);
		owner.validateYearRange();
	}
}
