/*
 * Runnable that searches with the search box's current text and city code, then resets the input.
 */
package com.nordedex.android.search.ui;

final class SearchQueryTask implements Runnable {
	
	final SearchController owner;

	SearchQueryTask(SearchController contentController) {
		owner = contentController;
	}

	@Override
	public void run() {
		
		owner.performSearch(owner.keywordView.getQuery(), owner.keywordView.getCityCode());
		owner.keywordView.resetInput();
		
	}

}
