/*
 * Opens the given URL in a viewing app and finishes DocSearchPhoneActivity, while the process
 * keeps running.
 */
package com.nordedex.android.search;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

final class OpenUriClickListener implements DialogInterface.OnClickListener {

	final DocSearchPhoneActivity activity;

	private final String url;

	OpenUriClickListener (DocSearchPhoneActivity activity, String url) {
		this.activity = activity;

		this.url = url;
	}

	@Override
	public final void onClick (DialogInterface dialog, int which) {
		try {
			Uri uri = Uri.parse(this.url);
			Intent i = new Intent(Intent.ACTION_VIEW, uri);

			this.activity.startActivity(i);

			activity.finish();
		} catch (Exception ex) {
			// If startActivity throws, for example ActivityNotFoundException when no app handles
			// the URL, the activity stays open and a long toast reports it.
			Toast.makeText(this.activity, activity.getString(R.string.message_error_install_activity), Toast.LENGTH_LONG).show();
		}
	}

}
