/*
 * Keeps the views that SearchResultAdapter.getView looks up in one inflated row, stored as that
 * row's tag, together with the adapter that built it.
 */
package com.nordedex.android.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {

    final SearchResultAdapter adapter;
    CheckBox checkBox;
    ImageView iconView;
    TextView authorView;
    TextView publisherView;
    TextView rankView;
    TextView statusView;
    TextView subjectView;
    TextView titleView;
    TextView yearView;

    ViewHolder(SearchResultAdapter adapter) {
        this.adapter = adapter;
    }
}
