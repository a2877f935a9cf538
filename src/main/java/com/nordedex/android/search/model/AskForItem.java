/*
 * Parses one requested-document entry from a JSON string, reading shortDocInfo, status,
 * requestTime and pmid. shortDocInfo is itself handed to DocInfo as a JSON string. Each field is
 * read in its own try, so a missing key only prints a stack trace and leaves that field null.
 * Invalid input leaves every field null.
 */
package com.nordedex.android.search.model;

import org.json.JSONException;
import org.json.JSONObject;

public final class AskForItem {
    private DocInfo docInfo;
    private String status;
    private String requestTime;
    private String pmid;

    public AskForItem(String json) {
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonObj != null) {
            try {
                // docInfo stays null when the key is missing. AskForResponse.toJson relies on this
                // to leave such an entry out.
                docInfo = new DocInfo(jsonObj.getString("shortDocInfo"));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                status = jsonObj.getString("status");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                requestTime = jsonObj.getString("requestTime");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                pmid = jsonObj.getString("pmid");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public final DocInfo getDocInfo() {
        return docInfo;
    }
}
