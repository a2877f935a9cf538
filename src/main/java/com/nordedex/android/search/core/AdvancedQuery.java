/*
 * Builds a JSON object text from the query wrappers and the optional sort item, each supplied as
 * its own JSON fragment.
 */
package com.nordedex.android.search.core;

import java.util.List;

import com.nordedex.android.search.model.OrderByItem;
import com.nordedex.android.search.model.QueryWrapper;

public final class AdvancedQuery {
	List queries;
	OrderByItem orderBy;

	public final String toJson() {
		StringBuffer buf = new StringBuffer();
		buf.append("{");
		if (queries != null) {
			buf.append("\"advancedQueryItems\":[");
			for (int i = 0; i < queries.size(); i++) {
				if (i > 0) {
					buf.append(",");
				}
				// Every element must be a QueryWrapper, or the cast throws.
				buf.append(((QueryWrapper) queries.get(i)).toJson());
			}
			buf.append("]");
			// The comma is added only when a sort item follows, so two queries and no sort give
			// {"advancedQueryItems":[q1,q2]}, and nothing set gives {}.
			if (orderBy != null) {
				buf.append(",");
			}
		}
		if (orderBy != null) {
			buf.append(orderBy.toJson());
		}
		buf.append("}");
		return buf.toString();
	}
}
