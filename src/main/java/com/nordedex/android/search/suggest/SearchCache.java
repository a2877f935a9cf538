package com.nordedex.android.search.suggest;

import android.content.Context;

import com.nordedex.android.search.database.SearchHistory;

import java.util.ArrayList;

/**
 * @describe 历史记录缓存
 */
public final class SearchCache
{
	/**
	 * A load returns at most 15 history entries.
	 */
	private int maxCount = 15;
	private String orderBy;
	private ArrayList items;
	private SearchHistory store;
	
	public SearchCache(String orderBy)
	{
		this.orderBy = orderBy;
		this.store = new SearchHistory();
	}
	
	/**
	 * Null until load has been called.
	 */
	public final ArrayList getItems()
	{
		return this.items;
	}
	
	/**
	 * 清空缓存列表
	 */
	public final void clearCache(Context context)
	{
		this.store.clearHistory(context);
	}
	
	/**
	 * 过滤待显示的搜索历史记录列表
	 * @param language
	 */
	public final void load(Context context, String language)
	{
		this.items = (ArrayList)this.store.queryHistory(context, this.maxCount, this.orderBy, language);
	}
	
	/**
	 * 保存搜索词
	 * @param term
	 */
	public final void save(Context context, String term, String language)
	{
		// Records the term under the language passed in; this cache's order plays no part.
		this.store.recordSearch(context, term, language);
	}
}
