package com.nordedex.android.search.ui;

import com.nordedex.android.adapter.SearchResultAdapter;

final class UpdateListRunnable implements Runnable {

	final SearchPageController owner;
	
	UpdateListRunnable(SearchPageController controller) { this.owner = controller; }

    @Override
    public void run() {
        // Re-enabled even when there are no items, undoing the disable in LocalDocTouchListener.
        owner.resultLayout.setEnabled(true);

        // Null or empty results leave the current adapter contents unchanged.
        if (owner.searchItems != null && !owner.searchItems.isEmpty()) {
            if (owner.resultAdapter == null) {
                owner.resultAdapter = new SearchResultAdapter(owner.context, owner.searchItems);
                owner.resultList.setAdapter(owner.resultAdapter);
            } else {
            	owner.resultAdapter.setItems(owner.searchItems);
            	owner.resultAdapter.notifyDataSetChanged();
            }
        }
    }
}
