/*
 * Delete action for checked results. It asks the controller's result adapter for the selected
 * positions, then either shows the no_fav_selected toast for an empty selection or has the
 * controller delete the checked items.
 */
package com.nordedex.android.search.ui;

import android.view.View;
import android.widget.Toast;

import com.nordedex.android.search.R;

final class DeleteCheckedClickListener implements View.OnClickListener {
    final SearchPageController owner;

    DeleteCheckedClickListener(SearchPageController owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Null and empty selections both show a toast. resultAdapter must exist before this click.
        if (owner.resultAdapter.getSelectedPositions() == null || owner.resultAdapter.getSelectedPositions().isEmpty()) {
            owner.host.callback.showToastResource(owner.context, R.string.no_fav_selected, Toast.LENGTH_LONG);
        } else {
            owner.deleteCheckedItems();
        }
    }
}
