/*
 * Groups a query's simple flag, source, SearchOptions and AdvancedQuery for code in the same
 * package.
 */
package com.nordedex.android.search.core;

import com.nordedex.android.search.model.SearchOptions;

/**
 * Package-private fields with no accessors and no behaviour.
 */
public final class AdvancedSearchParams
{
    boolean simpleQuery;
    String source;
    SearchOptions options;
    AdvancedQuery query;
}
