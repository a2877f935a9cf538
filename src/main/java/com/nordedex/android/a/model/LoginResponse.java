/*
 * Parses a login reply into its token, server public key and uid; any missing key or bad JSON
 * throws JSONException to the caller.
 */
package com.nordedex.android.a.model;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoginResponse {
	private String imdToken;
	private String serverPublicKey;
	private String uid;
	String result;

	public LoginResponse(final String response) throws JSONException {
		JSONObject jsonObject = new JSONObject(response);
		// result is read first, so a reply lacking it fails before any other field is set.
		result = jsonObject.getString("result");
		imdToken = jsonObject.getString("imdToken");
		serverPublicKey = jsonObject.getString("serverPublicKey");
		uid = jsonObject.getString("uid");
	}

	public final String getImdToken() {
		return imdToken;
	}

	public final String getServerPublicKey() {
		return serverPublicKey;
	}

	public final String getUid() {
		return uid;
	}
}
