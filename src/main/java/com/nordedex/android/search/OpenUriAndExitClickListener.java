/*
 * Opens the given URL in a viewing app, then finishes DocSearchPhoneActivity and ends the whole
 * process.
 */
package com.nordedex.android.search;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class OpenUriAndExitClickListener implements DialogInterface.OnClickListener {

	final DocSearchPhoneActivity activity;

	private final String url;

	OpenUriAndExitClickListener(DocSearchPhoneActivity activity, String url) {
		this.activity = activity;

		this.url = url;
	}

	@Override
	public final void onClick (DialogInterface dialog, int which) {
		final Uri uri = Uri.parse(this.url);
		final Intent i = new Intent(Intent.ACTION_VIEW, uri);

		this.activity.startActivity(i);

		activity.finish();

		// System.exit(0) stops the process at once, so nothing queued after this click runs.
		System.exit(0);
	}

}
