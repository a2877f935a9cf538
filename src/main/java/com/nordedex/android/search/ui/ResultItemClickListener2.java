package com.nordedex.android.search.ui;

import android.view.View;

import com.nordedex.android.search.IApp;

final class ResultItemClickListener2 implements View.OnClickListener  {

	final SearchResultItem owner;
	
	ResultItemClickListener2(SearchResultItem resultItem) {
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
