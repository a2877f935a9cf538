/*
 * Reads user, external and internal ids and a status from one JSON object, each in its own try, so
 * a missing key leaves only that field null. Only the status is exposed. A null object throws
 * NullPointerException on the first read.
 */
package com.nordedex.android.search.model;

import org.json.JSONException;
import org.json.JSONObject;

public final class StatusItem {
	String userId;
	String externalId;
	String internalId;
	String status;

	public StatusItem(JSONObject json) {
		try {
			userId = json.getString("userId");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		try {
			externalId = json.getString("externalId");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		try {
			internalId = json.getString("internalId");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		try {
			status = json.getString("status");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public final String getStatus() {
		return status;
	}
}
