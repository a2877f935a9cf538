package com.nordedex.android.search.model;

import java.util.HashMap;
import java.util.Map;

/**
 * Paging and sort state for a search. pageSize starts at 20, and the other numbers start at 0.
 */
public class SearchConfig {
	/* 查询字段名称到字段代码的映射 */
	public static Map fieldCodes = new HashMap();
	 
	static {
		// The map is static and mutable, so it is shared by all instances. A name not listed here
		// returns null.
		fieldCodes.put("标题", "TITLE");
		fieldCodes.put("摘要", "ABSTRACT");
		fieldCodes.put("关键词", "KEYWORD");
		fieldCodes.put("刊名", "JOURNAL");
		fieldCodes.put("作者", "AUTHOR");
		fieldCodes.put("作者单位", "AFFILIATION");
		fieldCodes.put("资助", "GRANT");
	}
	
	private long timestamp;
	/**
	 * Kept until setPageSize is called. There is no range check, so zero or negative values are
	 * stored as given.
	 */
	private int pageSize = 20;
	private int pageNumber;
	private int totalCount;
	private String sortKey;
	private String sortOrder;

	public final String getSortKey() {
		return sortKey;
	}

	public final void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public final void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public final void setSortKey(String sortKey) {
		this.sortKey = sortKey;
	}

	public final String getSortOrder() {
		return sortOrder;
	}

	public final void setPageNumber(int pageNumber) {
		this.pageNumber = pageNumber;
	}

	public final void setSortOrder(String sortOrder) {
		this.sortOrder = sortOrder;
	}

	public final int getPageSize() {
		return pageSize;
	}

	public final void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	public final long getTimestamp() {
		return timestamp;
	}

	public final int getPageNumber() {
		return pageNumber;
	}

	public final int getTotalCount() {
		return totalCount;
	}
}
