/*
 * Turns three yes/no filter flags into the JSON filter array sent with a search.
 */
package com.nordedex.android.search.model;

public final class FilterOptions {
	private boolean sci;
	private boolean review;
	private boolean hxk;

	public final String toJson(String searchType) {
		String ret = null;
		// The match ignores case. Type CN with hxk false gives [{"field":"hxk","query":"N"}]. Any
		// other type, null included, gives SCI then review, e.g. sci true and review false give
		// SCI "Y", review "N".
		if ("cn".equalsIgnoreCase(searchType)) {
			if (hxk) {
				ret = "[{\"field\":\"hxk\",\"query\":\"Y\"}]";
			} else {
				ret = "[{\"field\":\"hxk\",\"query\":\"N\"}]";
			}
		} else {
			StringBuffer sb = new StringBuffer();
			sb.append("[{\"field\":\"SCI\",\"query\":");
			if (sci) {
				sb.append("\"Y\"");
			} else {
				sb.append("\"N\"");
			}
			sb.append("},{\"field\":\"review\",\"query\":");
			if (review) {
				sb.append("\"Y\"");
			} else {
				sb.append("\"N\"");
			}
			sb.append("}]");
			ret = sb.toString();
		}
		return ret;
	}
}
