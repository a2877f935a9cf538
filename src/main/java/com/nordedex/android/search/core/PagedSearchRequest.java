package com.nordedex.android.search.core;

import java.util.ArrayList;
import java.util.List;

import com.nordedex.android.search.model.Paper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A search request that includes a list of searched results
 * 
 */
public final class PagedSearchRequest extends SearchRequest {
	/** The total number of results found in the search */
	private int total;

	/** the results of the current page */
	List items;

	/**
	 * Copies the paging and sort settings, so a null request leaves the defaults. pageIndex is not
	 * among the copied fields and starts at 0.
	 */
	public PagedSearchRequest(SearchRequest searchRequest) {
		if (searchRequest != null) {
			super.setQuery(searchRequest.getQuery());
			super.setSource(searchRequest.getSource());
			super.setSearchType(searchRequest.getSearchType());
			super.setSort(searchRequest.getSort());
			super.setTimestamp(searchRequest.getTimestamp());
			super.setPageSize(searchRequest.getPageSize());
			super.setFilter(searchRequest.getFilter());
		}
	}

	/**
	 * Always leaves a fresh list, empty for null. Each element must be a Paper and is wrapped in a
	 * new SearchItem.
	 */
	public final void setItems(List docs) {
		items = new ArrayList();
		if (docs != null) {
			for (int i = 0; i < docs.size(); i++) {
				items.add(new SearchItem((Paper) docs.get(i)));
			}
		}
	}

	public final void setTotal(int total) {
		this.total = total;
	}

	public final List getItems() {
		return items;
	}

	public final int getTotal() {
		return total;
	}

	/**
	 * The request as the server was asked for it (query, source, sort mode, offset and page size)
	 * plus the total found, for the analytics events.
	 */
	public final String toJson() {
		JSONObject json = new JSONObject();
		try {
			json.put("q", getQuery());
			json.put("src", getSource());
			json.put("sort", getSort());
			json.put("start", getPageIndex());
			json.put("ps", getPageSize());
			json.put("total", total);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json.toString();
	}
}
