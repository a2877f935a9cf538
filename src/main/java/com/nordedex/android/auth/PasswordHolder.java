/*
 * Holds a password in a mutable buffer and renders it as an escaped JSON member for the login
 * request.
 */
package com.nordedex.android.auth;

import org.json.JSONObject;

/**
 * 密码持有者
 */
public final class PasswordHolder {
    private StringBuffer password;

    public PasswordHolder(String p) {
        password = new StringBuffer(p);
    }

    /**
     * 获取密码
     *
     * @return 密码
     */
    public final StringBuffer getPassword() {
        // Returns the buffer itself, so a caller's edits change what toJson emits later.
        return password;
    }

    /**
     * 将password对应的JSON化
     *
     * @return JSON
     */
    public final String toJson() {
        // JSONObject.quote supplies the surrounding quotes and escapes quotes and backslashes
        // inside the value.
        return "\"password\":" + JSONObject.quote(password.toString());
    }
}
