/*
 * Click listener for the arrow button that posts a HidePanelRunnable to the results panel's root
 * view, so the hide runs later from its queue.
 */
package com.nordedex.android.search.ui;

import android.view.View;

final class HidePanelClickListener implements View.OnClickListener {
	final SearchResultsPanel owner;
	
	HidePanelClickListener(SearchResultsPanel resultsPanel) {
		owner = resultsPanel;
	}

	@Override
	public void onClick(View v) {
		owner.root.post(new HidePanelRunnable(this));
	}
}
