/*
 * Applies a given query and city code to the search box and language panel, runs the search
 * through the controller, then resets the input. The query goes straight to performSearch because
 * setQuery only posts the text change to the field.
 */
package com.nordedex.android.search.ui;

final class ApplyFilterTask implements Runnable {
	
	final SearchController owner;
	private final String query;
	private final String city;

	ApplyFilterTask(SearchController contentController, String query, String city) {
		owner = contentController;
		this.query = query;
		this.city = city;
	}

	@Override
	public void run() {
		owner.keywordView.busy = true;
		
		owner.keywordView.setQuery(query);
		owner.keywordView.setCityCode(city);
		owner.languagePanel.setLanguage(city);
		owner.performSearch(query, city);
		
		owner.keywordView.resetInput();
		
	}

}
