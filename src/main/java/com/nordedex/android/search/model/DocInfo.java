/*
 * Parses short bibliographic data for one document from a JSON string: id, title, author list,
 * journal, pubdate, volume, issue and pagination. Each key is read in its own try, so a missing
 * key prints a stack trace and leaves only that field null. Invalid JSON leaves every field null.
 * Only the id is exposed, and AskForResponse.toJson uses it to list requested documents.
 */
package com.nordedex.android.search.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DocInfo {
    private String id;
    private String title;
    private List authors;
    private String journal;
    private String pubDate;
    private String volume;
    private String issue;
    private String pagination;

    public DocInfo(String json) {
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonObj != null) {
            try {
                id = jsonObj.getString("id");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                title = jsonObj.getString("title");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            parseAuthors(jsonObj);

            try {
                journal = jsonObj.getString("journal");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                // This reads the all-lowercase key pubdate, while DocRecord reads pubDate. A
                // change to either key name must match the JSON that class receives.
                pubDate = jsonObj.getString("pubdate");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                volume = jsonObj.getString("volume");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                issue = jsonObj.getString("issue");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                pagination = jsonObj.getString("pagination");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds authors in array order. An element getString rejects is skipped, so the list can be
     * shorter than the array. A missing author key leaves authors null rather than empty.
     */
    private void parseAuthors(JSONObject jsonObj) {
        JSONArray authorArr = null;
        try {
            authorArr = jsonObj.getJSONArray("author");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (authorArr != null) {
            authors = new ArrayList();
            for (int i = 0; i < authorArr.length(); i++) {
                try {
                    authors.add(authorArr.getString(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public final String getId() {
        return id;
    }
}
