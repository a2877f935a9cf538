/*
 * Pull-to-refresh hook for the favourites panel that reloads by creating a new SaveFavoritesTask
 * on every refresh.
 */
package com.nordedex.android.search.ui;

import com.nordedex.android.imdview.RefreshListener;

final class FavoritesRefreshCallback implements RefreshListener {

	final LocalDocsPanel owner;
	
	FavoritesRefreshCallback(LocalDocsPanel controller) { this.owner = controller; }
	
	@Override
	public void onRefresh() {
		// A pull refresh runs SaveFavoritesTask, the same task the first search starts.
		new SaveFavoritesTask(owner).execute();
	}
}
