/*
 * Posted for first-page results to scroll the result list back to the top.
 */
package com.nordedex.android.search.ui;

final class ScrollToTopRunnable implements Runnable {
	
	final SearchResultsPanel owner;

	ScrollToTopRunnable(SearchResultsPanel resultsPanel) {
		owner = resultsPanel;
	}

	@Override
	public void run() {
		owner.scrollView.scrollTo(0, 0);
	}

}
