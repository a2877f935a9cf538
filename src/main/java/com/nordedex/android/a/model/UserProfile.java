/*
 * Builds a user's profile from an already parsed JSONObject and turns parts of it into display
 * text. Each key is read in its own try block, so a missing key calls IApp.clearCache and keeps
 * the field's default: null for the strings, false for the three verification flags and 0.0 for
 * rewardPoint. The text methods return small HTML fragments using font tags.
 */
package com.nordedex.android.a.model;

import com.nordedex.android.search.IApp;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserProfile {
    private String uid;
    private String userType;
    private String realname;
    private String username;
    private boolean baseInfoVerified = false;
    private boolean emailVerified = false;
    private boolean mobileVerified = false;
    private double rewardPoint = 0.0;

    /**
     * A null object is accepted and leaves every field at its default.
     */
    public UserProfile(JSONObject jsonObject) {
        if (jsonObject != null) {
            try {
                this.uid = jsonObject.getString("uid");
            } catch (JSONException e) {
                String message = "JSONException--" + e.getMessage();
                IApp.clearCache();
            }
            try {
                this.userType = jsonObject.getString("userType");
            } catch (JSONException e) {
                String message = "JSONException--" + e.getMessage();
                IApp.clearCache();
            }
            try {
                this.realname = jsonObject.getString("realname");
            } catch (JSONException e) {
                String message = "JSONException--" + e.getMessage();
                IApp.clearCache();
            }
            try {
                this.username = jsonObject.getString("username");
            } catch (JSONException e) {
                String message = "JSONException--" + e.getMessage();
                IApp.clearCache();
            }
            try {
                this.baseInfoVerified = jsonObject.getBoolean("baseInfoVerified");
            } catch (JSONException e) {
                String message = "JSONException--" + e.getMessage();
                IApp.clearCache();
            }
            try {
                this.emailVerified = jsonObject.getBoolean("emailVerified");
            } catch (JSONException e) {
                String message = "JSONException--" + e.getMessage();
                IApp.clearCache();
            }
            try {
                this.mobileVerified = jsonObject.getBoolean("mobileVerified");
            } catch (JSONException e) {
                String message = "JSONException--" + e.getMessage();
                IApp.clearCache();
            }
            try {
                this.rewardPoint = jsonObject.getDouble("rewardPoint");
            } catch (JSONException e) {
                String message = "JSONException--" + e.getMessage();
                IApp.clearCache();
            }
        }
    }

    public final String getRoleName() {
        // Any userType other than Doctor, ignoring case, including null, maps to the second label;
        // calling equalsIgnoreCase on the literal avoids a null check.
        return "Doctor".equalsIgnoreCase(this.userType) ? "医师" : "学生";
    }

    public final String getRealname() {
        return this.realname;
    }

    /**
     * Builds two parts, activation then verification, and either email or mobile being verified
     * counts as activated. Example: emailVerified true and baseInfoVerified false give the first
     * part in color #4E576B and the second in #707070.
     */
    public final String getVerificationStatus() {
        StringBuffer verificationStatus = new StringBuffer();
        if (this.emailVerified || this.mobileVerified) {
            verificationStatus.append("<font color=#4E576B>已激活/</font>");
        } else {
            verificationStatus.append("<font color=#707070>未激活/</font>");
        }
        if (this.baseInfoVerified) {
            verificationStatus.append("<font color=#4E576B>已验证</font>");
        } else {
            verificationStatus.append("<font color=#707070>未验证</font>");
        }
        return verificationStatus.toString();
    }

    public final double getRewardPoint() {
        return this.rewardPoint;
    }

    public final String getRewardPointText() {
        StringBuffer text = new StringBuffer();
        // The double is appended as Java prints it, so 3 points shows as 3.0, and 0.0 when the key
        // was missing.
        text.append("<font color=oragne>").append(this.rewardPoint).append("</font>篇/天");
        return text.toString();
    }
}
