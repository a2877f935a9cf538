package com.nordedex.android.search.ui;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {
    final SearchPageController owner;

    RefreshClickListener(SearchPageController owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // The click delegates straight to resetAskforState on the controller.
        owner.resetAskforState();
    }

}
