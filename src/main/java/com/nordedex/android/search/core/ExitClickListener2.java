package com.nordedex.android.search.core;

import android.app.Activity;
import android.content.DialogInterface;

final class ExitClickListener2 implements DialogInterface.OnClickListener {

	final ExitDialog exitDialog2;

	ExitClickListener2(ExitDialog exitDialog2) {
		this.exitDialog2 = exitDialog2;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		// Dismiss before finishing, so the dialog is closed before its activity ends.
		dialogInterface.dismiss();

		((Activity) this.exitDialog2.context).finish();
	}
}
