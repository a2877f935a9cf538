/*
 * Builds a login request body with the password and the user info nested from
 * UserInfo.toJsonString; each part is added only when set and non-empty.
 */
package com.nordedex.android.a.model;

import android.text.TextUtils;

import org.json.JSONObject;

public final class LoginRequest {

	private UserInfo userInfo;
	private String password;

	public final String toJson() {
		StringBuffer sb = new StringBuffer();
		sb.append("{");
		if (!TextUtils.isEmpty(this.password)) {
			// JSONObject.quote adds the surrounding quotes and escapes characters such as quotes
			// and backslashes in the password.
			sb.append("\"password\":").append(JSONObject.quote(this.password));
			sb.append(",");
		}

		if (this.userInfo != null && !this.userInfo.isEmpty()) {
			sb.append("\"userInfo\":").append(this.userInfo.toJsonString());
		}
		sb.append("}");
		return sb.toString();
	}

	/**
	 * 设置userInfo
	 * 
	 * @param userInfo
	 *            the userInfo to set
	 */
	public final void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}

	/**
	 * 设置password
	 * 
	 * @param password
	 *            the password to set
	 */
	public final void setPassword(String password) {
		this.password = password;
	}
}
