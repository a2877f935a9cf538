package com.nordedex.android.search.ui;

import android.content.DialogInterface;

/**
 * Handles the logout dialog's positive button, which keeps the user logged in.
 */
final class LogoutCancelListener implements DialogInterface.OnClickListener{
	final LogoutClickListener owner;
	LogoutCancelListener(LogoutClickListener o){owner=o;}
	public final void onClick(DialogInterface dialog, int id) {
    // Nothing to do; the dialog closes by itself.
    }
}
