/*
 * Background task that switches the search box to a new city code and reruns the box's current
 * query and sort mode through loadResults. A SearchException is reported through the host
 * callback. Progress dismissal is requested either way.
 */
package com.nordedex.android.search.ui;

import com.nordedex.android.search.core.SearchException;

final class ReSearchCityTask implements Runnable {
	
	final SearchResultsPanel owner;
	private final String city;

	ReSearchCityTask(SearchResultsPanel resultsPanel, String name) {
		owner = resultsPanel;
		city = name;
	}

	@Override
	public void run() {
		
		owner.host.contentController.keywordView.setCityCode(city);
		int sort = owner.host.contentController.keywordView.getSortMode();
		String key = owner.host.contentController.keywordView.getQuery();
		
		try {
			owner.loadResults(key, city, sort);
		} catch (SearchException e) {
			e.printStackTrace();
			owner.host.callback.showError(e);
		}
		owner.host.callback.requestDismissProgress();
		
	}

}
