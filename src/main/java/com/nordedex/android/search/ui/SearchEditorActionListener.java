/*
 * Starts a controller search on the keyboard's search action or on IME_NULL, as sent for the enter
 * key. It returns true, so every action counts as handled.
 */
package com.nordedex.android.search.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class SearchEditorActionListener implements TextView.OnEditorActionListener  {
	
	final SearchBox owner;
	
	SearchEditorActionListener(SearchBox searchBox) {
		owner = searchBox;
	}

	@Override
	public boolean onEditorAction(TextView arg0, int action, KeyEvent arg2) {
		if (action == EditorInfo.IME_ACTION_SEARCH || action==EditorInfo.IME_NULL) {
			owner.listener.search();
		}
		return true;
	}
}
