/*
 * Renders the panel's stored result on the UI thread. For a first page it clears the old rows
 * first. It then shows the bottom bar, hides the keyboard, and sets the title and a count line
 * whose flag icon and text depend on the city code. Finally it shows or hides the load-more row
 * and appends one SearchResultItem per item.
 */
package com.nordedex.android.search.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.nordedex.android.search.R;
import com.nordedex.android.search.core.SearchItem;

final class ShowResultsRunnable implements Runnable {
	
	final SearchResultsPanel owner;
	private final SearchBox searchBox;

	ShowResultsRunnable(SearchResultsPanel resultsPanel,SearchBox keyView) {
		owner = resultsPanel;
		searchBox = keyView;
	}

	@Override
	public void run() {

		if (!owner.loaded && owner.resultContainer != null && owner.resultContainer.getChildCount() > 0) {
			owner.resultContainer.removeAllViews();
		}

		owner.bottomBar.setVisibility(View.VISIBLE);

		InputMethodManager imm = (InputMethodManager) owner.context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(owner.root.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

		owner.titleView.setText(owner.context.getString(R.string.title_search_result, searchBox.getQuery()));
		Resources resources = owner.context.getResources();
		Drawable icon = resources.getDrawable(R.drawable.cn);
		// setCompoundDrawables uses the drawable's bounds, so each icon is given its minimum width
		// and height first.
		icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
		if ("cn".equals(searchBox.getCityCode())) {
			owner.countView.setCompoundDrawables(icon, null, null, null);
			owner.countView.setText(owner.context.getString(R.string.title_find_article_cn, owner.result.getTotal() + ""));
		} else {
			Drawable icon2 = resources.getDrawable(R.drawable.usa);
			icon2.setBounds(0, 0, icon2.getMinimumWidth(), icon2.getMinimumHeight());
			owner.countView.setCompoundDrawables(icon2, null, null, null);
			owner.countView.setText(owner.context.getString(R.string.title_find_article, owner.result.getTotal() + ""));
		}

		// Rows already shown plus rows about to be added are checked against the total before the
		// loop. For example, 20 shown plus 20 new with a total of 40 hides the row, while a total
		// of 41 keeps it.
		if (owner.resultContainer.getChildCount() + owner.result.getItems().size() >= owner.result.getTotal()) {
			owner.loadMoreView.setVisibility(View.GONE);
		} else {
			owner.loadMoreView.setVisibility(View.VISIBLE);
		}

		for (int i = 0; i < owner.result.getItems().size(); i++) {
			SearchResultItem resultView = new SearchResultItem(owner.root, owner.context, owner, (SearchItem) owner.result.getItems().get(i));
			owner.resultContainer.addView(resultView.getView());
		}

		// A new listener is set on each render; it reads the panel's result when clicked rather
		// than when created.
		owner.loadMoreView.setOnClickListener(new NextPageClickListener(owner));
		
	}

}
