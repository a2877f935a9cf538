/*
 * Click listener for the mode 3 sort button. It slides the indicator, sets mode 3 on the search
 * box, shows a searching message and starts SortTask on a new thread.
 */
package com.nordedex.android.search.ui;

import android.view.View;

import com.nordedex.android.search.R;

final class SortMode3ClickListener implements View.OnClickListener {

	final SearchResultsPanel owner;

	SortMode3ClickListener(SearchResultsPanel resultsPanel) {
		owner = resultsPanel;
	}

	@Override
	public void onClick(View button) {
		// A tap while the box already uses mode 3 is ignored, so no second search starts.
		if (owner.host.contentController.keywordView.getSortMode() == 3) {
			return;
		}
		owner.moveIndicator(button);
		owner.host.contentController.keywordView.setSortMode(3);
		
		owner.host.callback.requestMessageDialog(owner.context, null, R.string.search_hint_searching);
		new Thread(new SortTask(owner,3)).start();
	}

}
