/*
 * Touch listener that shows the arrow's pressed image on touch down and the normal image on
 * release. It returns false, so the button's click listener still receives the tap.
 */
package com.nordedex.android.search.ui;

import android.view.MotionEvent;
import android.view.View;

import com.nordedex.android.search.R;

final class ToggleImageTouchListener implements View.OnTouchListener {
	final SearchResultsPanel owner;

	ToggleImageTouchListener(SearchResultsPanel temp) {
		owner = temp;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			owner.toggleButton.setImageResource(R.drawable.right_arrow_press);
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			owner.toggleButton.setImageResource(R.drawable.right_arrow);
		}
		return false;
	}
}
