/*
 * Opens the update download address in whatever app handles a view intent, then finishes
 * DocSearchPhoneActivity so the user leaves the current version.
 */
package com.nordedex.android.search;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class DownloadUpdateClickListener implements DialogInterface.OnClickListener {

	final DocSearchHandler handler;

	DownloadUpdateClickListener(DocSearchHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void onClick (DialogInterface dialog, int which) {
		final Uri uri = Uri.parse("https://downloads.example/android/DocSearch-Phone.apk");
		final Intent i = new Intent(Intent.ACTION_VIEW, uri);

		handler.activity.startActivity(i);

		handler.activity.finish();
	}

}
