/*
 * Opens a locally saved search result in the detail page. The tapped item's checked flag is set
 * from the local favourites store by external id, then the item goes to IApp and DetailView's
 * static flags are set before the host requests the page.
 */
package com.nordedex.android.search.ui;

import android.view.View;
import android.widget.AdapterView;

import com.nordedex.android.search.IApp;
import com.nordedex.android.search.core.SearchItem;
import com.nordedex.android.search.core.SearchRepository;

/**
 * 本地结果Item点击事件
 *
 */
final class LocalItemClickListener implements AdapterView.OnItemClickListener
{
	final SearchPageController controller;

	LocalItemClickListener(SearchPageController controller)
	{
		this.controller = controller;
	}

	/**
	 * The list position is one ahead of searchItems, so position 1 maps to index 0 and position 0
	 * would give index -1.
	 */
	public final void onItemClick(AdapterView parent, View view, int position, long id)
    {
    	SearchItem searchItem = (SearchItem)controller.searchItems.get(position - 1);
    	boolean flag = SearchRepository.isLocalFavorite(controller.context, searchItem.getExternalId());
    	// The checked flag is refreshed from the repository before the item is handed over through
    	// static state.
    	searchItem.setChecked(flag);
    	
    	IApp.setPendingItem(searchItem);
    	// This path sets pendingAsk, while the favourites list sets pendingRemove instead.
    	DetailView.pendingAsk = true;
    	DetailView.pageName = "\u5DF2\u4FDD\u5B58\u672C\u5730";
    	controller.host.callback.requestDetailPage();
    }
}
