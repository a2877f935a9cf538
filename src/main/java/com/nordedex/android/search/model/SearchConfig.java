/*
 * Holds the settings for one search as plain fields with getters and setters: query text, source,
 * type, sort, page size and timestamp. It also holds one table, shared by all instances, that maps
 * field labels to field codes. Page size starts at 20, the other numbers at 0 and the strings at
 * null.
 */
package com.nordedex.android.search.model;

import java.util.HashMap;
import java.util.Map;

public class SearchConfig {
	/* 查询字段名称到字段代码的映射 */
	public static Map fieldCodes = new HashMap();
	 
	static {
		fieldCodes.put("标题", "TITLE");
		fieldCodes.put("摘要", "ABSTRACT");
		fieldCodes.put("关键词", "KEYWORD");
		fieldCodes.put("刊名", "JOURNAL");
		fieldCodes.put("作者", "AUTHOR");
		fieldCodes.put("作者单位", "AFFILIATION");
		fieldCodes.put("资助", "GRANT");
	}
	
	private long timestamp;
	private int pageSize = 20;
	private int searchType;
	private int sort;
	private String query;
	private String source;

	public final String getQuery() {
		return query;
	}

	public final void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public final void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public final void setQuery(String query) {
		this.query = query;
	}

	public final String getSource() {
		return source;
	}

	public final void setSearchType(int searchType) {
		this.searchType = searchType;
	}

	public final void setSource(String source) {
		this.source = source;
	}

	public final int getPageSize() {
		return pageSize;
	}

	public final void setSort(int sort) {
		this.sort = sort;
	}

	public final long getTimestamp() {
		return timestamp;
	}

	public final int getSearchType() {
		return searchType;
	}

	public final int getSort() {
		return sort;
	}
}
