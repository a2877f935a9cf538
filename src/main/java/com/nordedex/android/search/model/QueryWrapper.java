/*
 * Wraps one QueryItem as {"op":"","queryItem":...}. toJson throws NullPointerException while query
 * is null.
 */
package com.nordedex.android.search.model;

public final class QueryWrapper {
	QueryItem query;
	
	public final String toJson() {
		StringBuffer sb = new StringBuffer();
        sb.append("{\"op\":\"\",\"queryItem\":")
           .append(query.toJson())
           .append("}");
        return sb.toString();
	}
	
}
