/*
 * Answers each pull-to-refresh with a new LoadTask on the controller, since an AsyncTask instance
 * can execute only once.
 */
package com.nordedex.android.search.ui;

import com.nordedex.android.imdview.RefreshListener;

final class RefreshCallback implements RefreshListener {

	final SearchPageController owner;

	RefreshCallback(SearchPageController owner) {
		this.owner = owner;
	}

	@Override
	public void onRefresh() {
		new LoadTask(owner).execute();
	}
}
