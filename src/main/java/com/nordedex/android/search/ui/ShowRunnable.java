package com.nordedex.android.search.ui;

import android.view.View;

final class ShowRunnable implements Runnable {
    final ShowClickListener owner;

    ShowRunnable(ShowClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Check mode is not entered when there is no adapter or the list is empty.
        if ((owner.owner.adapter == null) || (owner.owner.adapter.getCount() == 0)) {
            return;
        }
        // The reverse of ToggleClickListener: hides the back button and title, and shows the
        // selection controls.
        owner.owner.backButton.setVisibility(View.GONE);
        owner.owner.titleView.setVisibility(View.GONE);
        owner.owner.saveButton.setVisibility(View.VISIBLE);
        owner.owner.toggleButton.setVisibility(View.VISIBLE);
        owner.owner.adapter.setCheckMode(true);
        owner.owner.adapter.notifyDataSetChanged();
    }
}
