/*
 * A click listener whose onClick is empty; AccountPanel puts it on the username, where touches
 * open the user info page instead.
 */
package com.nordedex.android.search.ui;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {

    final AccountPanel owner;

    NoOpClickListener(AccountPanel accountPanel) {
        this.owner = accountPanel;
    }

    @Override
    public final void onClick(View view) {
    }
}
