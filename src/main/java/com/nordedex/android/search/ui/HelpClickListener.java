package com.nordedex.android.search.ui;

import android.app.AlertDialog;
import android.view.View;

final class HelpClickListener implements android.view.View.OnClickListener{
	final HelpButtonHolder owner;
	HelpClickListener(HelpButtonHolder o){owner=o;}
	/**
	 * Only the positive button calls openHelpPage. The negative button just dismisses the dialog.
	 */
	public final void onClick(View v) {
    AlertDialog.Builder b = new AlertDialog.Builder(owner.context);
    b.setTitle(2131231073);
    b.setMessage(2131231074);
    
    b.setPositiveButton(2131231075, new HelpConfirmListener(owner));
    b.setNegativeButton(2131231076, new HelpDismissListener(owner));
    b.show();
	}
}
