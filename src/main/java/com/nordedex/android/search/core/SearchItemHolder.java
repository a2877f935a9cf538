package com.nordedex.android.search.core;

import com.nordedex.android.search.model.SearchRequest;

/**
 * Package-private fields with no accessors and no behaviour.
 */
public final class SearchItemHolder
{
    boolean selected;
    String code;
    SearchRequest profile;
    AdvancedQuery dbHelper;
}
