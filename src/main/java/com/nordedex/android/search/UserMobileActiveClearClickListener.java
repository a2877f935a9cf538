/*
 * Connects a view to UserMobileActiveActivity.resetCodeInput. The clicked view is not read; only
 * the stored activity is passed.
 */
package com.nordedex.android.search;

import android.view.View;

/**
 * Click handler that runs resetCodeInput on its activity, whatever view was clicked.
 */
final class UserMobileActiveClearClickListener implements View.OnClickListener {

    final UserMobileActiveActivity activity;

    UserMobileActiveClearClickListener(UserMobileActiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        UserMobileActiveActivity.resetCodeInput(activity);
    }
}
