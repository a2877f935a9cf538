/*
 * Background task that reruns the box's current query and city with a chosen sort mode after
 * logging a Sort analytics event. On a SearchException it reports the error, posts
 * RestoreSortRunnable and resets the box's mode to the panel's last shown mode. In every case it
 * then passes the response to host.addResult and requests progress dismissal.
 */
package com.nordedex.android.search.ui;

import com.flurry.android.FlurryAgent;
import com.nordedex.android.search.core.PagedSearchRequest;
import com.nordedex.android.search.core.SearchException;
import com.nordedex.android.search.core.SearchRepository;

import java.util.HashMap;
import java.util.Map;

final class SortTask implements Runnable {
	
	final SearchResultsPanel owner;
	private int sortMode;

	SortTask(SearchResultsPanel searchResultsPanel, int mode) {
		owner = searchResultsPanel;
		sortMode = mode;
	}

	@Override
	public void run() {
		PagedSearchRequest response = null;
		String city = owner.host.contentController.keywordView.getCityCode();
		String query = owner.host.contentController.keywordView.getQuery();

		// Scope is 1 for city cn and 3 for any other code.
		int scope = 1;
		if (!"cn".equals(city)) {
			scope = 3;
		}
		try {
			
			// Modes 1 and 3 replace this first label; any other mode, including 5, keeps it.
			String name = "默认排序";
			switch (sortMode) {
			case 1: //time
				name = "时间排序";
				break;
			case 3: //journal
				name = "期刊排序";
				break;
			}
			Map<String, String> params = new HashMap<String, String>();
			params.put("username", SearchRepository.getUserId(owner.context));
			params.put("DID", SearchRepository.getMacAddressMd5(owner.context));
			params.put("sort_name", name);
			FlurryAgent.logEvent("Sort", params, true);
			
			response = SearchRepository.search(owner.context, query, city, scope, sortMode);
			
		} catch (SearchException e) {
			e.printStackTrace();
			owner.host.callback.showError(e);
			owner.root.post(new RestoreSortRunnable(SortTask.this));
			owner.host.contentController.keywordView.setSortMode(owner.sortMode);
		}
		// Also reached after a failure, with response still null.
		owner.host.addResult(response);
		owner.host.callback.requestDismissProgress();
	}

}
