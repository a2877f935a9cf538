/*
 * Opens a list dialog of the strings from TextUtil.getYears. EndYearDismissListener gets both the
 * dialog and the same array the dialog lists, so the pick can be read against those entries.
 */
package com.nordedex.android.search.ui;

import android.view.View;

import com.nordedex.android.imdview.StringListDialog;
import com.nordedex.android.utils.TextUtil;

final class EndYearClickListener implements View.OnClickListener {

	final RegisterPage owner;

	EndYearClickListener(final RegisterPage owner) {
		this.owner = owner;
	}
	
	public final void onClick(View v) {
		final String[] lvChoices = TextUtil.getYears();
		final StringListDialog lv = new StringListDialog(owner.context, lvChoices);
		lv.show();
		lv.setOnDismissListener(new EndYearDismissListener(owner, lv, lvChoices));
	}
}
