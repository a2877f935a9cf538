package com.nordedex.android.search.model;

public class QueryItem {
	String field;
	String query;

	/**
	 * Key order is query, then field, e.g. query x and field TITLE give
	 * {"query":"x","field":"TITLE"}.
	 */
	public final String toJson() {
		StringBuffer sb = new StringBuffer();
		sb.append("{\"query\":\"").append(query).append("\",")
		.append("\"field\":\"").append(field).append("\"}");
		return sb.toString();
	}
}
