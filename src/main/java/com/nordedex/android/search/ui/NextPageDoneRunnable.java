/*
 * Posted after each next-page fetch, success or failure, to put back the more hint, show the
 * load-more icon and hide the loading bar.
 */
package com.nordedex.android.search.ui;

import android.view.View;

import com.nordedex.android.search.R;

final class NextPageDoneRunnable implements Runnable {
	
	final LoadNextPageTask owner;

	NextPageDoneRunnable(LoadNextPageTask loadNextPageTask) {
		owner = loadNextPageTask;
	}

	@Override
	public void run() {
		owner.owner.owner.statusText.setText(owner.owner.owner.context.getResources().getString(R.string.more_hint));
		owner.owner.owner.loadMoreIcon.setVisibility(View.VISIBLE);
		owner.owner.owner.loadingBar.setVisibility(View.GONE);
	}

}
