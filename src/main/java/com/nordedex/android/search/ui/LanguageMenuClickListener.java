/*
 * Opens the results panel's language popup on click. It creates LanguagePopup lazily and registers
 * LanguageMenuDismissListener, which decides whether to search again.
 */
package com.nordedex.android.search.ui;

import android.view.View;
import android.widget.PopupWindow;

final class LanguageMenuClickListener implements View.OnClickListener {
	
	final SearchResultsPanel owner;
	
	LanguageMenuClickListener(SearchResultsPanel resultsPanel) {
		owner = resultsPanel;
	}

	@Override
	public void onClick(View arg0) {
		// Ignored while loading. The popup is created once and later reused with an updated width.
		// The dismiss listener is set again on each open.
		if (owner.host.callback.isLoading()) {
			return;
		}
		if (owner.languagePopup == null) {
			owner.languagePopup = new LanguagePopup(owner.context, owner.languageTrigger);
		} else {
			owner.languagePopup.updateWidth();
		}
		PopupWindow popup = owner.languagePopup.getPopupWindow();
		owner.languagePopup.show();
		owner.root.invalidate();

		// The listener is attached after show(). Because the popup is kept as a panel field, later
		// opens reuse the same window.
		popup.setOnDismissListener(new LanguageMenuDismissListener(owner));
	}
}
