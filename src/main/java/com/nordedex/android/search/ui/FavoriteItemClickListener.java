/*
 * Opens a favourites-list row in the detail page. The tapped SearchItem is marked and parked in
 * IApp as the pending item, DetailView's static flags are set, and the host callback requests the
 * detail page.
 */
package com.nordedex.android.search.ui;

import android.view.View;
import android.widget.AdapterView;

import com.nordedex.android.search.IApp;
import com.nordedex.android.search.core.SearchItem;

final class FavoriteItemClickListener implements AdapterView.OnItemClickListener {

    final LocalDocsPanel owner;

    FavoriteItemClickListener(LocalDocsPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View component, int position, long id) {
        // Index is position minus one, as the first row has no item. results must already be
        // loaded.
        SearchItem searchItem = (SearchItem) owner.results.getItems().get(position - 1);
        // Items opened from the favourites list are marked checked and flagged for removal in
        // DetailView.
        searchItem.setChecked(true);
        IApp.setPendingItem(searchItem);
        DetailView.pendingRemove = true;
        // pageName is a static field, so it stays set for later opens until other code overwrites
        // it.
        DetailView.pageName = "收藏夹";
        owner.owner.callback.requestDetailPage();
    }
}
