/*
 * Click handler for the help button that asks for confirmation in an AlertDialog first. Both
 * dialog buttons are wired to listeners that share the owning HelpButtonHolder.
 */
package com.nordedex.android.search.ui;

import com.nordedex.android.search.R;
import android.app.AlertDialog;
import android.view.View;

final class HelpClickListener implements android.view.View.OnClickListener{
	final HelpButtonHolder owner;
	HelpClickListener(HelpButtonHolder o){owner=o;}
	/**
	 * Only the positive button calls openHelpPage. The negative button just dismisses the dialog.
	 */
	public final void onClick(View v) {
    // The dialog is built on owner.context, which must be able to show a dialog.
    AlertDialog.Builder b = new AlertDialog.Builder(owner.context);
    b.setTitle(R.string.setting_tohelp_dl_title);
    b.setMessage(R.string.setting_tohelp_dl_calling_content);
    
    b.setPositiveButton(R.string.setting_tohelp_dl_calling_ok, new HelpConfirmListener(owner));
    b.setNegativeButton(R.string.setting_tohelp_dl_calling_cancel, new HelpDismissListener(owner));
    b.show();
	}
}
