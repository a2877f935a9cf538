/*
 * Holds one requested-document row as a SearchItem and its timestamp. The timestamp can be set but
 * has no getter here; only the item can be read back.
 */
package com.nordedex.android.search.model;

import com.nordedex.android.search.core.SearchItem;

/**
 * One AskforTable row: the SearchItem and its create time as the timestamp. Both fields are
 * package-visible.
 */
public final class AskforEntry {
	SearchItem item; 
	
	long timestamp;
	
	public final SearchItem getItem() {
		return item;
	}

	public final void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public final void setItem(SearchItem item) {
		this.item = item;
	}

}
