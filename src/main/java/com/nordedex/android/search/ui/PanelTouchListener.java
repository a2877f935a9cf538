/*
 * Touch listener for the sort icon. While the host callback reports loading, it returns false and
 * does nothing. Otherwise it consumes the touch and, when the finger lifts, collapses the host and
 * hides the bottom bar.
 */
package com.nordedex.android.search.ui;

import android.view.MotionEvent;
import android.view.View;

final class PanelTouchListener implements View.OnTouchListener  {

	final SearchResultsPanel owner;

	PanelTouchListener(SearchResultsPanel resultsPanel) {
		owner = resultsPanel;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		boolean handled = false;
		if (owner.host.callback.isLoading()) {
			return handled;
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			owner.host.collapse();
			owner.bottomBar.setVisibility(View.GONE);
		}
		handled = true;
		return handled;
	}

}
