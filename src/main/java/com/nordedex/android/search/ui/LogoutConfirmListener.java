/*
 * Logs the account panel out, reaching it through the LogoutClickListener that built the
 * confirmation dialog.
 */
package com.nordedex.android.search.ui;

import android.content.DialogInterface;

final class LogoutConfirmListener implements DialogInterface.OnClickListener{
	final LogoutClickListener owner;
	LogoutConfirmListener(LogoutClickListener o){owner=o;}
	public final void onClick(DialogInterface dialog, int id) {
	        AccountPanel.logout(owner.owner);
	   }
}
