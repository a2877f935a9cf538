/*
 * Touch listener for the results panel's touch layer that reports every touch as consumed, so no
 * other handler gets the event.
 */
package com.nordedex.android.search.ui;

import android.view.MotionEvent;
import android.view.View;

final class ConsumeTouchListener implements View.OnTouchListener {
	
	final SearchResultsPanel owner;

	ConsumeTouchListener(SearchResultsPanel resultsPanel) {
		owner = resultsPanel;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		return true;
	}

}
