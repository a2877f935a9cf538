/*
 * Click listener for the clear button that empties the search box's text field.
 */
package com.nordedex.android.search.ui;

import android.view.View;

final class ClearTextClickListener implements View.OnClickListener  {
	
	final SearchBox owner;
	
	ClearTextClickListener(SearchBox searchBox) {
		owner = searchBox;
	}

	@Override
	public void onClick(View arg0) {
		owner.input.setText("");
	}
}
