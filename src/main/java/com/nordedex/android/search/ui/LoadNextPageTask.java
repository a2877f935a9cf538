/*
 * Background task that fetches the page after the panel's current result and appends it through
 * showResults with next set to true. A SearchException is reported through the host callback. On
 * success or failure it then posts NextPageDoneRunnable to restore the load-more row.
 */
package com.nordedex.android.search.ui;

import com.nordedex.android.search.core.PagedSearchRequest;
import com.nordedex.android.search.core.SearchException;
import com.nordedex.android.search.core.SearchRepository;

final class LoadNextPageTask implements Runnable {
	
	final NextPageClickListener owner;

	LoadNextPageTask(NextPageClickListener nextPageClickListener) {
		owner = nextPageClickListener;
	}

	@Override
	public void run() {
		PagedSearchRequest result = null;
		try {
			result = SearchRepository.searchNextPage(owner.owner.context, owner.owner.result);

			owner.owner.showResults(result,true);


		} catch (SearchException e) {
			e.printStackTrace();
			owner.owner.host.callback.showError(e);
		}
		owner.owner.root.post(new NextPageDoneRunnable(LoadNextPageTask.this));
	}

}
