package com.nordedex.android.search.model;

import org.json.JSONObject;

public class QueryItem {
	String field;
	String query;

	/**
	 * Key order is query, then field, e.g. query x and field TITLE give
	 * {"query":"x","field":"TITLE"}. The query is quoted and escaped as a JSON string.
	 */
	public final String toJson() {
		StringBuffer sb = new StringBuffer();
		sb.append("{\"query\":").append(JSONObject.quote(query)).append(",")
		.append("\"field\":\"").append(field).append("\"}");
		return sb.toString();
	}
}
