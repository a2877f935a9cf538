/*
 * Click handler on the search page that defers entering check mode to an EnterCheckModeRunnable,
 * which reaches the controller through this listener's owner field.
 */
package com.nordedex.android.search.ui;

import android.view.View;

final class EnterCheckModeClickListener implements View.OnClickListener {
    final SearchPageController owner;

    EnterCheckModeClickListener(SearchPageController owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Posted so the check runs after work already queued on the view.
        owner.rootView.post(new EnterCheckModeRunnable(this));
    }
}
