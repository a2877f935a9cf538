/*
 * Stores the activity passed at construction, though the empty onClick reads neither it nor the
 * clicked view.
 */
package com.nordedex.android.search;

import android.view.View;

/**
 * Click handler with an empty body; clicks on its view do nothing.
 */
final class UserInfoDegreeNoOpClickListener implements View.OnClickListener {

    final UserInfoCenterActivity activity;

    UserInfoDegreeNoOpClickListener(UserInfoCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
    }
}
