/*
 * Reads a registration reply of eight boolean flags plus the uid and emailServerLink strings.
 * Parsing happens in two stages: bad JSON calls IApp.clearCache and leaves every field at false or
 * null, then each key is read in its own try block so a missing key affects only its own field.
 * Only success and emailNotAvailable have getters; the other parsed values are kept but not
 * exposed here. The no-argument constructor gives an object whose success is false.
 */
package com.nordedex.android.a.model;

import com.nordedex.android.search.IApp;

import org.json.JSONException;
import org.json.JSONObject;

public final class RegisterResult {
    private boolean success;
    private boolean usernameNotAvailable;
    private boolean mobileNotAvailable;
    private boolean emailNotAvailable;
    private boolean missEmailOrMobile;
    private boolean captchaNotMatch;
    private boolean invalidMobileActivationCode;
    private boolean invalidData;
    private String uid;
    private String emailServerLink;

    public RegisterResult() {

    }

    public RegisterResult(final String jsonString) {
        // Stays null on parse failure, which is what lets the single check below skip all ten
        // reads.
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(jsonString);
        } catch (JSONException e) {
            String message = "JSONException--" + e.getMessage();
            IApp.clearCache();
        }
        if (jsonObject != null) {
            try {
                // getBoolean accepts a JSON boolean or the strings true and false in any case; any
                // other value throws and leaves the flag false.
                this.success = jsonObject.getBoolean("success");
            } catch (JSONException e) {
                String message = "JSONException--" + e.getMessage();
                IApp.clearCache();
            }
            try {
                this.usernameNotAvailable = jsonObject.getBoolean("usernameNotAvailable");
            } catch (JSONException e) {
                String message = "JSONException--" + e.getMessage();
                IApp.clearCache();
            }
            try {
                this.mobileNotAvailable = jsonObject.getBoolean("mobileNotAvailable");
            } catch (JSONException e) {
                String message = "JSONException--" + e.getMessage();
                IApp.clearCache();
            }
            try {
                this.emailNotAvailable = jsonObject.getBoolean("emailNotAvailable");
            } catch (JSONException e) {
                String message = "JSONException--" + e.getMessage();
                IApp.clearCache();
            }
            try {
                this.missEmailOrMobile = jsonObject.getBoolean("missEmailOrMobile");
            } catch (JSONException e) {
                String message = "JSONException--" + e.getMessage();
                IApp.clearCache();
            }
            try {
                this.captchaNotMatch = jsonObject.getBoolean("captchaNotMatch");
            } catch (JSONException e) {
                String message = "JSONException--" + e.getMessage();
                IApp.clearCache();
            }
            try {
                this.invalidMobileActivationCode = jsonObject.getBoolean("invalidMobileActivationCode");
            } catch (JSONException e) {
                String message = "JSONException--" + e.getMessage();
                IApp.clearCache();
            }
            try {
                this.invalidData = jsonObject.getBoolean("invalidData");
            } catch (JSONException e) {
                String message = "JSONException--" + e.getMessage();
                IApp.clearCache();
            }
            try {
                // uid and emailServerLink stay null when absent, so callers get null rather than
                // an empty string.
                this.uid = jsonObject.getString("uid");
            } catch (JSONException e) {
                String message = "JSONException--" + e.getMessage();
                IApp.clearCache();
            }
            try {
                this.emailServerLink = jsonObject.getString("emailServerLink");
            } catch (JSONException e) {
                String message = "JSONException--" + e.getMessage();
                IApp.clearCache();
            }
        }
    }

    /**
     * False both when the server reports failure and when the key or the whole reply could not be
     * parsed.
     */
    public final boolean isSuccess() {
        return success;
    }

    public final boolean isEmailNotAvailable() {
        return emailNotAvailable;
    }
}
