/*
 * Stores one list row's checkbox state in the adapter's shared selectedPositions list and creates
 * that list on first use; SearchResultAdapter.getView attaches one instance per row.
 */
package com.nordedex.android.adapter;

import android.widget.CompoundButton;

import java.util.ArrayList;

final class ItemCheckListener implements CompoundButton.OnCheckedChangeListener {

    final SearchResultAdapter adapter;
    private final int position;

    ItemCheckListener(SearchResultAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (adapter.selectedPositions == null) {
            adapter.selectedPositions = new ArrayList();
        }
        // A position is added only if it is checked and not yet listed, so the list never holds
        // duplicates. Boxing with Integer.valueOf makes remove(Object) drop that value and not the
        // element at that index.
        if (isChecked && !adapter.selectedPositions.contains(Integer.valueOf(position))) {
            adapter.selectedPositions.add(Integer.valueOf(position));
        } else {
            adapter.selectedPositions.remove(Integer.valueOf(position));
        }
    }
}
