package com.nordedex.android.search.ui;

import android.app.AlertDialog;
import android.view.View;

/**
 * Asks before logging out. The positive button gets the cancel listener, and the negative button
 * logs out.
 */
final class LogoutClickListener implements View.OnClickListener{
	final AccountPanel owner;
	LogoutClickListener(AccountPanel o){owner=o;}
	public final void onClick(View v) { 			
		new AlertDialog.Builder(owner.context).setMessage(2131230814).setPositiveButton(2131230816, new LogoutCancelListener(this)).setNegativeButton(2131230815, new LogoutConfirmListener(this)).create().show();
	}
}
