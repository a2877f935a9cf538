package com.nordedex.android.search.core;

import java.util.ArrayList;
import java.util.List;

import com.nordedex.android.search.model.DocRecord;

/**
 * A list of {@link SearchItem} objects.
 */
public final class SearchItemList {
	List items;

	public final List getItems() {
		return items;
	}

	public final void setItems(List items) {
		this.items = items;
	}

	/**
	 * Serializes the external ids as a JSON string array, e.g. ids a and b give ["a", "b"], and no
	 * items give []. Every element must be a SearchItem, or the cast throws.
	 */
	public final String toJson() {
		StringBuffer buf = new StringBuffer("[");
		if (items != null) {
			int size = items.size();
			for (int i = 0; i < size; i++) {
				if (i == size - 1) {
					buf.append("\"" + ((SearchItem) items.get(i)).getExternalId() + "\"");
				} else {
					buf.append("\"" + ((SearchItem) items.get(i)).getExternalId() + "\", ");
				}

			}
		}
		return buf.append("]").toString();
	}

	/**
	 * Builds the search items from a list of {@link DocRecord}s.
	 * 
	 * @param list
	 */
	public final void loadFromList(List list) {
		items = new ArrayList();
		for (int i = 0; i < list.size(); i++) {
			SearchItem searchItem = new SearchItem();
			searchItem.setExternalId(((DocRecord) list.get(i)).getExternalId());
			searchItem.setTitle(((DocRecord) list.get(i)).getTitle());
			searchItem.userId = ((DocRecord) list.get(i)).getUserId();
			searchItem.createdTime = ((DocRecord) list.get(i)).getCreatedTime();
			searchItem.setAuthors(((DocRecord) list.get(i)).getAuthors());
			searchItem.setJournal(((DocRecord) list.get(i)).getJournal());
			searchItem.setPubDate(((DocRecord) list.get(i)).getPubDate());
			searchItem.setVolume(((DocRecord) list.get(i)).getVolume());
			searchItem.setIssue(((DocRecord) list.get(i)).getIssue());
			searchItem.setPagination(((DocRecord) list.get(i)).getPagination());
			items.add(searchItem);
		}
	}
}
