/*
 * Links a search result row to LoadStatusTask: the item is stored through IApp.setPendingItem
 * before the thread starts, so it is already set when the task begins.
 */
package com.nordedex.android.search.ui;

import android.view.View;

import com.nordedex.android.search.IApp;

final class ResultRowClickListener implements View.OnClickListener  {

	final SearchResultItem owner;
	
	ResultRowClickListener(SearchResultItem resultItem) {
		owner = resultItem;
	}

	/**
	 * Hides the cover image and records the item as pending, then checks its status off the UI
	 * thread.
	 */
	@Override
	public void onClick(View view) {
		owner.coverImage.setVisibility(View.INVISIBLE);
		IApp.setPendingItem(owner.item);
		new Thread(new LoadStatusTask(owner)).start();
	}

}
