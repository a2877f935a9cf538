/*
 * Asks for confirmation before logging out with a dialog. Its positive button only closes the
 * dialog, and its negative button runs the logout through LogoutConfirmListener.
 */
package com.nordedex.android.search.ui;

import com.nordedex.android.search.R;
import android.app.AlertDialog;
import android.view.View;

final class LogoutClickListener implements View.OnClickListener{
	final AccountPanel owner;
	LogoutClickListener(AccountPanel o){owner=o;}
	public final void onClick(View v) { 			
		new AlertDialog.Builder(owner.context).setMessage(R.string.logout_account).setPositiveButton(R.string.logout_cancel, new LogoutCancelListener(this)).setNegativeButton(R.string.logout, new LogoutConfirmListener(this)).create().show();
	}
}
