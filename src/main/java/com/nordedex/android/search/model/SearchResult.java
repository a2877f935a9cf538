/*
 * Parses the reply eagerly in the constructor into a total count and a list of Paper objects, one
 * per results entry, in reply order. total comes from count and is not checked against the list
 * size.
 */
package com.nordedex.android.search.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One page of a search reply: {"count":n,"results":[Paper...]}. A body that is not such an object
 * throws, which the callers report as a parse error.
 */
public final class SearchResult {
	private int total;
	private List items;

	public SearchResult(String json) throws JSONException {
		JSONObject jsonObj = new JSONObject(json);
		total = jsonObj.getInt("count");
		items = new ArrayList();
		JSONArray results = jsonObj.getJSONArray("results");
		for (int i = 0; i < results.length(); i++) {
			// getJSONObject throws if an entry is not an object, so one bad entry fails the whole
			// page.
			items.add(new Paper(results.getJSONObject(i)));
		}
	}

	public final int getTotal() {
		return total;
	}

	public final List getItems() {
		return items;
	}
}
