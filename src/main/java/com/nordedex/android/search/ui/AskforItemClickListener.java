/*
 * Opens a tapped entry of the requested-documents list in the detail page. It takes the item from
 * the controller's cache, refreshes its favourite flag, stores it as the pending item, sets
 * DetailView's static ask flag and page name, and asks the host to show the detail page.
 */
package com.nordedex.android.search.ui;

import android.view.View;
import android.widget.AdapterView;

import com.nordedex.android.search.IApp;
import com.nordedex.android.search.core.SearchItem;
import com.nordedex.android.search.core.SearchRepository;

/**
 * 打开已索取列表中的某一项
 */
final class AskforItemClickListener implements AdapterView.OnItemClickListener {
	final SearchPageController owner;
	
	AskforItemClickListener(SearchPageController owner) {
		this.owner = owner;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View comp, int position, long id) {
        // The first list row has no item, so position 1 maps to index 0. cachedItems must follow
        // list order.
        SearchItem searchItem = (SearchItem) owner.cachedItems.get(position - 1);
        // The favourite state is read fresh from the local store on each click rather than kept in
        // the list.
        searchItem.setChecked(SearchRepository.isLocalFavorite(owner.context, searchItem.getExternalId()));
        // Both static DetailView fields and the pending item are set before requestDetailPage is
        // called.
        IApp.setPendingItem(searchItem);
        DetailView.pendingAsk = true;
        DetailView.pageName = "已索取到文献";
        owner.host.callback.requestDetailPage();
	}
}
