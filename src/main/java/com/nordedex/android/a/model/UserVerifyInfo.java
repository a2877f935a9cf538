/*
 * Reads four verification flags from a JSON object once, in the constructor, and exposes them
 * through read-only getters. Each key is parsed in its own try block, so a missing key leaves only
 * that flag false. Text that is not a valid JSON object leaves all four false.
 */
package com.nordedex.android.a.model;

import android.text.TextUtils;

import com.nordedex.android.search.IApp;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserVerifyInfo {

    /**
     * All four flags default to false, and no member here changes them after construction.
     */
    private boolean emailVerified;

    private boolean mobileVerified;

    private boolean licenseIdVerified;

    private boolean baseInfoVerified;

    public UserVerifyInfo(String jsonStr) {
        try {
            JSONObject json = new JSONObject(jsonStr);
            try {
                // getString turns a JSON boolean true into the text "true". Boolean.parseBoolean
                // returns true only for "true" in any letter case, so "yes" or "1" give false.
                String value = json.getString("emailVerified");
                if (!TextUtils.isEmpty(value)) {
                    this.emailVerified = Boolean.parseBoolean(value);
                }
            } catch (JSONException e) {
                String err = "JSONException--" + e.getMessage();
                // Runs once per missing key, so four times for the input {}, with every flag left
                // false.
                IApp.clearCache();
            }
            try {
                String value = json.getString("mobileVerified");
                if (!TextUtils.isEmpty(value)) {
                    this.mobileVerified = Boolean.parseBoolean(value);
                }
            } catch (JSONException e) {
                String err = "JSONException--" + e.getMessage();
                IApp.clearCache();
            }
            try {
                String value = json.getString("licenseIdVerified");
                if (!TextUtils.isEmpty(value)) {
                    this.licenseIdVerified = Boolean.parseBoolean(value);
                }
            } catch (JSONException e) {
                String err = "JSONException--" + e.getMessage();
                IApp.clearCache();
            }
            try {
                String value = json.getString("baseInfoVerified");
                if (!TextUtils.isEmpty(value)) {
                    this.baseInfoVerified = Boolean.parseBoolean(value);
                }
            } catch (JSONException e) {
                String err = "JSONException--" + e.getMessage();
                IApp.clearCache();
            }
        } catch (JSONException e) {
            String err = "JSONException--" + e.getMessage();
            // Reached only when jsonStr is not a valid JSON object; IApp.resetSession runs here,
            // whereas a missing key calls IApp.clearCache.
            IApp.resetSession();
        }
    }

    public boolean isEmailVerified() {
        return emailVerified;
    }

    public boolean isMobileVerified() {
        return mobileVerified;
    }

    public boolean isLicenseIdVerified() {
        return licenseIdVerified;
    }

    public boolean isBaseInfoVerified() {
        return baseInfoVerified;
    }
}
