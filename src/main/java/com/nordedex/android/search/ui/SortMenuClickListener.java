package com.nordedex.android.search.ui;

import android.view.View;
import android.widget.PopupWindow;

final class SortMenuClickListener implements View.OnClickListener {
	
	final SearchResultsPanel owner;
	
	SortMenuClickListener(SearchResultsPanel resultsPanel) {
		owner = resultsPanel;
	}

	@Override
	public void onClick(View arg0) {
		// Ignored while loading. The popup is created once and later reused with an updated width.
		// The dismiss listener is set again on each open.
		if (owner.host.callback.isLoading()) {
			return;
		}
		if (owner.sortPopup == null) {
			owner.sortPopup = new LanguagePopup(owner.context, owner.sortTrigger);
		} else {
			owner.sortPopup.updateWidth();
		}
		PopupWindow popup = owner.sortPopup.getPopupWindow();
		owner.sortPopup.show();
		owner.root.invalidate();

		popup.setOnDismissListener(new SortMenuDismissListener(owner));
	}
}
