/*
 * Holds the paging, sort, year range and FilterOptions of a search, which toJson turns into the
 * request body. Only pageNumber has public accessors; the other fields are set from inside the
 * package.
 */
package com.nordedex.android.search.model;

public final class SearchOptions {
	
	FilterOptions filter;
	 
	int pageSize;
	
	int pageNumber;
	
	String sort;
	
	String minYear;
	
	String maxYear;

	public final int getPageNumber() {
		return pageNumber;
	}

    /**
     * searchType is passed to FilterOptions, so "cn" changes the option list, and filter must be
     * set. sort and both years are quoted, and null becomes "null". Page fields are bare numbers.
     */
    public final String toJson(String searchType) {
        StringBuffer sb = new StringBuffer();
        // A null filter fails here before anything else is written.
        sb.append("{\"optionList\":")
           .append(filter.toJson(searchType));
        sb.append(",\"sort\":\"").append(sort).append("\",");
        sb.append("\"minYear\":\"").append(minYear).append("\",");
        sb.append("\"maxYear\":\"").append(maxYear).append("\",");
        sb.append("\"pageSize\":").append(pageSize).append(",");
        // pageSize 20 and pageNumber 3 end the text as "pageSize":20,"pageNumber":3}.
        sb.append("\"pageNumber\":").append(pageNumber).append("}");
        return sb.toString();
    }

	public final void setPageNumber(int pageNumber) {
		this.pageNumber = pageNumber;
	}
	
}
