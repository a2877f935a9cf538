/*
 * Click handler holding a UserInfoCenterActivity with an empty onClick. Setting it marks the view
 * clickable without adding any action.
 */
package com.nordedex.android.search;

import android.view.View;

/**
 * Empty onClick; clicks reach this view and are ignored.
 */
final class UserInfoSchoolNoOpClickListener implements View.OnClickListener {

    final UserInfoCenterActivity activity;

    UserInfoSchoolNoOpClickListener(UserInfoCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
    }
}
