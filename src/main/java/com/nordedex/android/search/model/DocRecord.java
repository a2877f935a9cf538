/*
 * Holds one document record read from an already-parsed JSONObject: user and external ids, title,
 * authors, creation time and citation fields, all exposed through getters. Each field is read in
 * its own try, so a missing key only prints a stack trace. That leaves a string field null and the
 * time at 0. A null object yields a record with every string null and an empty author list.
 */
package com.nordedex.android.search.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DocRecord {
	String userId;
	String externalId;
	String title;
	List authors;
	String journal;
	String pubDate;
	String volume;
	String issue;
	String pagination;
	long createdTime;

	public DocRecord(JSONObject jsonObj) {
		// Created before the null check and never reassigned, so getAuthors never returns null.
		// DocInfo differs here: a missing array leaves its list null.
		authors = new ArrayList();
		if (jsonObj != null) {
			try {
				userId = jsonObj.getString("userid");
			} catch (JSONException e) {
				e.printStackTrace();
			}

			try {
				externalId = jsonObj.getString("externalId");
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
				// The time arrives as a string and is parsed to a long, e.g. "12345" gives 12345.
				// Non-numeric text throws NumberFormatException, which is printed and leaves
				// createdTime at 0.
				createdTime = Long.valueOf(jsonObj.getString("createdTime"))
						.longValue();
			} catch (NumberFormatException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			}

			try {
				journal = jsonObj.getString("journal");
			} catch (JSONException e) {
				e.printStackTrace();
			}

			try {
				// The camel-case key pubDate here differs from the pubdate key that DocInfo reads.
				pubDate = jsonObj.getString("pubDate");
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
	 * Appends to the list created in the constructor, in array order, skipping any element
	 * getString rejects. A missing author key leaves the list empty.
	 */
	private void parseAuthors(JSONObject jsonObj) {
		JSONArray authorArr = null;
		try {
			authorArr = jsonObj.getJSONArray("author");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (authorArr != null) {
			for (int i = 0; i < authorArr.length(); i++) {
				try {
					authors.add(authorArr.getString(i));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

		}
	}

	public final String getJournal() {
		return journal;
	}

	public final String getPubDate() {
		return pubDate;
	}

	public final String getVolume() {
		return volume;
	}

	public final String getIssue() {
		return issue;
	}

	public final String getPagination() {
		return pagination;
	}

	public final String getUserId() {
		return userId;
	}

	public final String getExternalId() {
		return externalId;
	}

	public final String getTitle() {
		return title;
	}

	public final long getCreatedTime() {
		return createdTime;
	}

	/**
	 * Returns the record's own list, so a caller that changes it changes this record.
	 */
	public final List getAuthors() {
		return authors;
	}
}
