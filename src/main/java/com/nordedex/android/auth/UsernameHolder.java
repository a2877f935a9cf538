/*
 * Holds a username in a mutable buffer and renders it as an escaped JSON member for the login
 * request.
 */
package com.nordedex.android.auth;

import org.json.JSONObject;

/**
 * 用户名持有者
 */
public final class UsernameHolder {
    private StringBuffer username;

    public UsernameHolder(String u) {
        username = new StringBuffer(u);
    }

    /**
     * 获取用户名
     *
     * @return 用户名
     */
    public final StringBuffer getUsername() {
        // Returns the buffer itself, so a caller's edits change what toJson emits later.
        return username;
    }

    /**
     * 将username对应的JSON化
     *
     * @return JSON
     */
    public final String toJson() {
        // JSONObject.quote supplies the surrounding quotes and escapes quotes and backslashes
        // inside the value.
        return "\"username\":" + JSONObject.quote(username.toString());
    }
}
