/*
 * Parses a list of requested documents from a JSON string. It reads count as an int and turns each
 * element of askforList into an AskForItem. toJson then lists their document ids, and isEmpty
 * reports whether any items were parsed. A missing array leaves items null. Because AskForItem
 * catches its own parse errors, an element that is not valid JSON still becomes an item, just with
 * every field null.
 */
package com.nordedex.android.search.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AskForResponse {
    private List items;
    /**
     * Taken as sent and never checked against the number of items. It stays 0 when the key is
     * missing.
     */
    private int count;

    public AskForResponse(String json) {
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonObj != null) {
            try {
                count = jsonObj.getInt("count");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            parseItems(jsonObj);
        }
    }

    private void parseItems(JSONObject jsonObj) {
        JSONArray arr = null;
        try {
            arr = jsonObj.getJSONArray("askforList");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (arr != null) {
            items = new ArrayList();
            for (int i = 0; i < arr.length(); i++) {
                try {
                    // The element is taken as text and parsed again inside AskForItem. An element
                    // getString rejects is printed and skipped.
                    AskForItem item = new AskForItem(arr.getString(i));
                    items.add(item);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Builds a JSON array of document ids with ", " between entries, e.g. ids a and b give ["a",
     * "b"]. An entry without doc info has no id and is left out; no items give [].
     */
    public final String toJson() {
        StringBuffer sb = new StringBuffer("[");
        if (items != null) {
            int size = items.size();
            for (int i = 0; i < size; i++) {
                DocInfo docInfo = ((AskForItem) items.get(i)).getDocInfo();
                if (docInfo != null) {
                    sb.append(sb.length() > 1 ? ", " : "").append("\"" + docInfo.getId() + "\"");
                }
            }
        }
        return sb.append("]").toString();
    }

    /**
     * Looks only at the parsed items and ignores count. A count of 5 with no askforList array
     * still reports empty.
     */
    public final boolean isEmpty() {
        return items == null || items.size() == 0;
    }
}
