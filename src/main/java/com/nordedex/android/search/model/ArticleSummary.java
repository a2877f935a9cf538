package com.nordedex.android.search.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ArticleSummary {
	/* 背景 */
	List background;
	/* 目的 */
	List objective;
	/* 方法 */
	List methods;
	/* 结果 */
	List results;
	/* 结论 */
	List conclusions;
	/* 版权 */
	List copyrights;

    List text;

	/**
	 * Leaves every section null. Text can then be filled with setText.
	 */
	public ArticleSummary() {

	}

	/**
	 * The loaders only matter in order when one fails: a JSONException thrown by an element read
	 * stops construction, and every section after it stays unread.
	 */
	public ArticleSummary(JSONObject json) throws JSONException {
		loadBackground(json);
		loadObjective(json);
		loadMethods(json);
		loadResults(json);
		loadConclusions(json);
		loadCopyrights(json);
        loadText(json);
	}

    public final void setText(List text) {
        this.text = text;
    }

   /**
    * Joins the lines with no separator and adds one trailing newline, e.g. ["ab", "cd"] gives
    * "abcd\n". Each element is cast to String, so a non-String element throws ClassCastException.
    */
   public static String joinLines(List lines) {
       StringBuffer sb = new StringBuffer("");
       StringBuffer fieldSb = new StringBuffer("");
       if (lines != null && !lines.isEmpty()) {
           Iterator it = lines.iterator();
           while (it.hasNext()) {
               String line = (String) it.next();
               fieldSb.append(line);
           }
       }
       // The newline is added only when the joined text is non-empty. A null list, an empty list,
       // or a list of empty strings therefore gives "" rather than "\n".
       if (fieldSb.length() > 0) {
           sb.append(fieldSb.append("\n"));
       }
       return sb.toString();
   }

    private void loadText(JSONObject json) throws JSONException {
        // Stays null when the key is missing, which is how the null check below tells an absent
        // section from an empty one.
        JSONArray lines = null;
        try {
            lines = json.getJSONArray("text");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // An empty array still yields an empty list, not null.
        if (lines != null) {
            text = new ArrayList();
            for (int i = 0; i < lines.length(); i++) {
                // Unlike the key lookup, a failure here is not caught. It leaves the constructor
                // as a JSONException, and text is left holding only the lines read so far.
                String line = lines.getString(i);
                text.add(line);
            }
        }
    }

	private void loadCopyrights(JSONObject json) throws JSONException {
		JSONArray lines = null;
		try {
			lines = json.getJSONArray("copyrights");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (lines != null) {
			copyrights = new ArrayList();
			for (int i = 0; i < lines.length(); i++) {
				String line = lines.getString(i);
				copyrights.add(line);
			}
		}
	}

	private void loadConclusions(JSONObject json) throws JSONException {
		JSONArray lines = null;
		try {
			lines = json.getJSONArray("conclusions");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (lines != null) {
			conclusions = new ArrayList();
			for (int i = 0; i < lines.length(); i++) {
				String line = lines.getString(i);
				conclusions.add(line);
			}
		}
	}

	private void loadResults(JSONObject json) throws JSONException {
		JSONArray lines = null;
		try {
			lines = json.getJSONArray("results");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (lines != null) {
			results = new ArrayList();
			for (int i = 0; i < lines.length(); i++) {
				String line = lines.getString(i);
				results.add(line);
			}
		}
	}

	private void loadMethods(JSONObject json) throws JSONException {
		JSONArray lines = null;
		try {
			lines = json.getJSONArray("methods");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (lines != null) {
			methods = new ArrayList();
			for (int i = 0; i < lines.length(); i++) {
				String line = lines.getString(i);
				methods.add(line);
			}
		}
	}

	private void loadObjective(JSONObject json) throws JSONException {
		JSONArray lines = null;
		try {
			lines = json.getJSONArray("objective");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (lines != null) {
			objective = new ArrayList();
			for (int i = 0; i < lines.length(); i++) {
				String line = lines.getString(i);
				objective.add(line);
			}
		}
	}

	private void loadBackground(JSONObject json) throws JSONException {
		JSONArray lines = null;
		try {
			lines = json.getJSONArray("background");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (lines != null) {
			background = new ArrayList();
			for (int i = 0; i < lines.length(); i++) {
				String line = lines.getString(i);
				background.add(line);
			}
		}
	}
}
