/*
 * Click handler for the favourites edit button that posts a FavoritesEditRunnable to the panel's
 * root view; the runnable reads the panel through this listener.
 */
package com.nordedex.android.search.ui;

import android.view.View;

final class FavoritesEditClickListener implements View.OnClickListener {
    final LocalDocsPanel owner;

    FavoritesEditClickListener(LocalDocsPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Posted so the check and the switch run on the view's thread.
        owner.rootView.post(new FavoritesEditRunnable(this));
    }
}
