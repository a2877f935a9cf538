/*
 * Dialog button handler that deletes the currently opened search item through SearchRepository and
 * then clears the opened item.
 */
package com.nordedex.android.search;

import android.content.DialogInterface;

import com.nordedex.android.search.core.SearchItem;
import com.nordedex.android.search.core.SearchRepository;

final class DeleteDocClickListener implements DialogInterface.OnClickListener {

	final DocSearchPhoneActivity activity;

	DeleteDocClickListener(DocSearchPhoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick (DialogInterface dialog, int which) {
		final SearchItem item = IApp.getOpenedItem();

		// With no opened item the click does nothing; the pressed button index is not checked.
		if (null != item) {
			SearchRepository.deleteItem(activity, item);
            IApp.setOpenedItem(null);
		}
	}

}
