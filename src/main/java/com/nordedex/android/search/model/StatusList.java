/*
 * Parses a JSON string into a list of StatusItem objects from its statusList array, kept in array
 * order. Invalid JSON or a missing array leaves statuses null, so getStatuses can return null.
 */
package com.nordedex.android.search.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StatusList {
	List statuses;

	public StatusList(String json) {
		JSONObject jsonObj = null;
		try {
			jsonObj = new JSONObject(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (jsonObj != null) {
			JSONArray items = null;
			try {
				items = jsonObj.getJSONArray("statusList");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			if (items != null) {
				statuses = new ArrayList();
				for (int i = 0; i < items.length(); i++) {
					JSONObject obj = null;
					try {
						obj = items.getJSONObject(i);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					// An element that is not a JSON object is printed and skipped, so the list can
					// be shorter than the array. This check also keeps a null object from reaching
					// StatusItem.
					if (obj != null) {
						StatusItem item = new StatusItem(obj);
						statuses.add(item);
					}
				}
			}
		}
	}

	public final List getStatuses() {
		return statuses;
	}
}
