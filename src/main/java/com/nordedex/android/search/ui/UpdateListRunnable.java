/*
 * Re-enables resultLayout and puts the controller's searchItems into resultList, creating and
 * attaching the adapter on the first run and afterwards replacing its items and notifying it.
 */
package com.nordedex.android.search.ui;

import com.nordedex.android.adapter.SearchResultAdapter;

import java.util.ArrayList;
import java.util.List;

final class UpdateListRunnable implements Runnable {

	final SearchPageController owner;
	
	UpdateListRunnable(SearchPageController controller) { this.owner = controller; }

    @Override
    public void run() {
        owner.resultLayout.setEnabled(true);

        // Null results show an empty list, so no item of an earlier load stays on screen.
        List items = owner.searchItems != null ? owner.searchItems : new ArrayList();
        // A new adapter already holds its items, so only the reuse branch needs
        // notifyDataSetChanged.
        if (owner.resultAdapter == null) {
            owner.resultAdapter = new SearchResultAdapter(owner.context, items);
            owner.resultList.setAdapter(owner.resultAdapter);
        } else {
        	owner.resultAdapter.setItems(items);
        	owner.resultAdapter.notifyDataSetChanged();
        }
    }
}
