/*
 * On a dialog click, clears IApp's opened item and logs a "SaveDoc" analytics event that describes
 * the document and the user.
 */
package com.nordedex.android.search;

import android.content.Context;
import android.content.DialogInterface;

import com.flurry.android.FlurryAgent;
import com.nordedex.android.search.core.SearchItem;
import com.nordedex.android.search.core.SearchRepository;

import java.util.HashMap;
import java.util.Map;

final class SaveDocLogClickListener implements DialogInterface.OnClickListener {

	final DocSearchPhoneActivity activity;

	private final SearchItem doc;

	SaveDocLogClickListener(DocSearchPhoneActivity activity, SearchItem doc) {
		this.activity = activity;

		this.doc = doc;
	}

	@Override
	public final void onClick (DialogInterface dialog, int which) {
        IApp.setOpenedItem(null);

        final Context context = activity.getApplicationContext();
        final String title = doc.getTitle();
        // Parameters are the user id, the getMacAddressMd5 value under "DID", the document title
        // and an empty page name.
        final Map userParams = new HashMap();

        userParams.put("username", SearchRepository.getUserId(context));
        userParams.put("DID", SearchRepository.getMacAddressMd5(context));
        userParams.put("title", title);
        userParams.put("page_name", "");

        // The true flag makes FlurryAgent record this as a timed event.
        FlurryAgent.logEvent("SaveDoc", userParams, true);
	}

}
