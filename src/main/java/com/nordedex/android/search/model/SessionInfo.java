/*
 * Reads the reply leniently. Missing keys give "" and false through the opt getters. A body that
 * fails to parse leaves both strings null and forceUpdate false, so callers must allow for null.
 */
package com.nordedex.android.search.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply of /client/first: {"version":s,"downloadUrl":s,"forceUpdate":b}. A body that is not JSON
 * leaves the fields empty, so no update is offered.
 */
public final class SessionInfo {
	private String version;
	private String downloadUrl;
	private boolean forceUpdate;

	public SessionInfo(final String result) {
		try {
			JSONObject jsonObject = new JSONObject(result);
			version = jsonObject.optString("version");
			downloadUrl = jsonObject.optString("downloadUrl");
			forceUpdate = jsonObject.optBoolean("forceUpdate");
		} catch (JSONException e) {
			// A JSONException is only printed here, never rethrown.
			e.printStackTrace();
		}
	}

	public final String getVersion() {
		return version;
	}

	public final String getDownloadUrl() {
		return downloadUrl;
	}

	public final boolean isForceUpdate() {
		return forceUpdate;
	}
}
