/*
 * Runnable that puts a query into the search box, searches it with the box's current city code,
 * and resets the input.
 */
package com.nordedex.android.search.ui;

final class SetQueryTask implements Runnable {
	
	final SearchController owner;
	private final String query;

	SetQueryTask(SearchController contentController, String query) {
		owner = contentController;
		this.query = query;
	}

	@Override
	public void run() {
		owner.keywordView.setQuery(query);
		owner.performSearch(query, owner.keywordView.getCityCode());
		owner.keywordView.resetInput();
	}

}
