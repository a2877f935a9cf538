/*
 * Handles the update dialog's negative button by posting an EmptyRunnable to the current view, so
 * cancelling only closes the dialog.
 */
package com.nordedex.android.search;

import android.content.DialogInterface;
import android.view.View;

final class CancelUpdateClickListener implements DialogInterface.OnClickListener {

	final DocSearchHandler handler;

	CancelUpdateClickListener(DocSearchHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void onClick (DialogInterface dialog, int which) {
		View current = handler.activity.findViewById(R.id.current);

		current.post(new EmptyRunnable(this));
	}

}
