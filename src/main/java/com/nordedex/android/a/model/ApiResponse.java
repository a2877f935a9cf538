/*
 * Wraps a server reply that carries a status and a message, read once in the constructor and
 * exposed through getters.
 */
package com.nordedex.android.a.model;

import org.json.JSONException;
import org.json.JSONObject;

public final class ApiResponse {
	private String status;
	private String message;

	public ApiResponse(final String result) {
		try {
			JSONObject jsonObject = new JSONObject(result);
			// The first missing key ends the block, so a reply without status leaves message null
			// as well.
			status = jsonObject.getString("status");
			message = jsonObject.getString("message");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public final String getStatus() {
		return status;
	}

	public final String getMessage() {
		return message;
	}
}
