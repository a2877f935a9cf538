package com.nordedex.android.search.ui;

import android.view.View;

final class ToggleClickListener implements View.OnClickListener {
    final LocalDocsPanel owner;

    ToggleClickListener(LocalDocsPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Leaves check mode: shows the back button and title, and hides the selection controls.
        // This is the reverse of ShowRunnable.
        owner.backButton.setVisibility(View.VISIBLE);
        owner.titleView.setVisibility(View.VISIBLE);
        owner.saveButton.setVisibility(View.GONE);
        owner.toggleButton.setVisibility(View.GONE);

        if (owner.adapter != null) {
            owner.adapter.setCheckMode(false);
            owner.adapter.notifyDataSetChanged();
        }
    }
}
