/*
 * Search settings plus a result offset and an optional advanced filter, where a null filter means
 * a plain query search.
 */
package com.nordedex.android.search.core;

import com.nordedex.android.search.model.SearchConfig;

public class SearchRequest extends SearchConfig {

	/**
	 * Offset of the first result, starting at 0.
	 */
	private int pageIndex;

	private AdvancedSearchParams filter;

	public final void setFilter(AdvancedSearchParams filter) {
		this.filter = filter;
	}

	public final void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}

	public final int getPageIndex() {
		return pageIndex;
	}

	public final AdvancedSearchParams getFilter() {
		return filter;
	}
}
