/*
 * An API error from search calls, carrying a numeric code and a description.
 */
package com.nordedex.android.search.core;

import com.nordedex.android.error.ApiException;

public final class SearchException extends ApiException {

	public SearchException(int code, String desc) {
		super(code, desc);
	}
}
