/*
 * Reads a card-check reply: a success flag, an expiry timestamp turned into display text, and the
 * booleans vcardNotExist, vcardUsed and tooManyTries. Each key is read in its own try block, so a
 * missing or mistyped key calls IApp.clearCache and leaves only that field at its default while
 * the rest are still read. The no-argument constructor leaves every field at false or null.
 */
package com.nordedex.android.a.model;

import android.util.Log;

import com.nordedex.android.search.IApp;
import com.nordedex.android.utils.TextUtil;

import org.json.JSONException;
import org.json.JSONObject;

public final class DocCardDto {
    private boolean success;
    private String validity;
    private boolean vcardNotExist;
    private boolean vcardUsed;
    private boolean tooManyTries;

    public DocCardDto() {

    }

    public DocCardDto(final String result) {
        Log.i("DocCardDto", "DocCardDto");
        // Stays null when the text is not valid JSON, which makes the check below skip every field
        // read.
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(result);
        } catch (JSONException e) {
            String message = "JSONException--" + e.getMessage();
            IApp.clearCache();
        }
        // String.valueOf logs the text null instead of throwing when parsing failed.
        Log.i("DocCardDto", "DocCardDto" + String.valueOf(jsonObject));
        if (jsonObject != null) {
            try {
                this.success = jsonObject.getBoolean("success");
            } catch (JSONException e) {
                String message = "JSONException--" + e.getMessage();
                IApp.clearCache();
            }
            try {
                // Prepends a fixed Chinese label to the timestamp as formatted by
                // TextUtil.formatTimestamp; if expireDate is absent, validity stays null rather
                // than holding the bare label.
                validity = "有效期至" + TextUtil.formatTimestamp(jsonObject.getString("expireDate"));
            } catch (JSONException e) {
                String message = "JSONException--" + e.getMessage();
                IApp.clearCache();
            }
            try {
                this.vcardNotExist = jsonObject.getBoolean("vcardNotExist");
            } catch (JSONException e) {
                String message = "JSONException--" + e.getMessage();
                IApp.clearCache();
            }
            try {
                this.vcardUsed = jsonObject.getBoolean("vcardUsed");
            } catch (JSONException e) {
                String message = "JSONException--" + e.getMessage();
                IApp.clearCache();
            }
            try {
                this.tooManyTries = jsonObject.getBoolean("tooManyTries");
            } catch (JSONException e) {
                String message = "JSONException--" + e.getMessage();
                IApp.clearCache();
            }
        }
    }

    public final boolean isSuccess() {
        return success;
    }

    public final String getValidity() {
        return validity;
    }

    public final boolean isVcardNotExist() {
        return vcardNotExist;
    }

    public final boolean isVcardUsed() {
        return vcardUsed;
    }

    public final boolean isTooManyTries() {
        return tooManyTries;
    }
}
