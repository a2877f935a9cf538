/*
 * Handles closing of the language popup. When the chosen value differs from the keyword view's
 * city code, it shows a searching message and runs ReSearchCityTask on a new thread.
 */
package com.nordedex.android.search.ui;

import android.widget.PopupWindow;

import com.nordedex.android.search.R;

final class LanguageMenuDismissListener implements PopupWindow.OnDismissListener {
	
	final SearchResultsPanel owner;

	LanguageMenuDismissListener(SearchResultsPanel resultsPanel) {
		owner = resultsPanel;
	}

	@Override
	public void onDismiss() {
		// Only a confirmed choice that differs from the current city code starts a new search.
		// Dismissing without a choice, or choosing the same city, does nothing.
		if (owner.languagePopup.languageChosen) {
			String city = owner.languagePopup.language;
			// equals is called on the current city code, so that code must not be null.
			if (!owner.host.contentController.keywordView.getCityCode().equals(city)) {
				owner.host.callback.requestMessageDialog(owner.context, null, R.string.search_hint_searching);
				new Thread(new ReSearchCityTask(owner,city)).start();
				
			}
		}
	}

}
