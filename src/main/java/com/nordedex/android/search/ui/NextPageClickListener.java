/*
 * Click listener for the load-more row. It logs a NextPage analytics event with the user id, the
 * getMacAddressMd5 value and the current request as JSON. It then switches the row to its loading
 * state and starts LoadNextPageTask on a new thread.
 */
package com.nordedex.android.search.ui;

import android.content.Context;
import android.view.View;

import com.flurry.android.FlurryAgent;
import com.nordedex.android.search.R;
import com.nordedex.android.search.core.SearchRepository;

import java.util.HashMap;
import java.util.Map;

final class NextPageClickListener implements View.OnClickListener {
	
	final SearchResultsPanel owner;

	NextPageClickListener(SearchResultsPanel resultsPanel) {
		owner = resultsPanel;
	}

	@Override
	public void onClick(View arg0) {
		Context context = owner.context;
		// Needs the panel's result to be set; hide sets it to null.
		String searchJson = owner.result.toJson();
		Map<String, String> params = new HashMap<String, String>();
		params.put("username", SearchRepository.getUserId(context));
		params.put("DID", SearchRepository.getMacAddressMd5(context));
		params.put("search_json", searchJson);
		FlurryAgent.logEvent("NextPage", params, true);
		owner.loadMoreIcon.setVisibility(View.GONE);

		owner.loadingBar.setVisibility(View.VISIBLE);
		owner.statusText.setText(owner.context.getResources().getString(R.string.loading));

		// The fetch runs off the main thread, and NextPageDoneRunnable later restores the icon and
		// hint text.
		new Thread(new LoadNextPageTask(NextPageClickListener.this)).start();
	}
	
}
