package com.nordedex.android.search.ui;

import com.nordedex.android.imdview.RefreshListener;

final class LoadMoreCallback implements RefreshListener {

	final LocalDocsPanel owner;
	
	LoadMoreCallback(LocalDocsPanel controller) { this.owner = controller; }
	
	@Override
	public void onRefresh() {
		// A pull refresh runs SaveFavoritesTask, the same task the first search starts.
		new SaveFavoritesTask(owner).execute();
	}
}
