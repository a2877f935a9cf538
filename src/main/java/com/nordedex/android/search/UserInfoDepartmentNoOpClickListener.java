/*
 * Holds the activity it is built with, but the empty onClick reads neither it nor the clicked
 * view.
 */
package com.nordedex.android.search;

import android.view.View;

/**
 * Empty onClick; the view it is set on reacts to clicks with nothing.
 */
final class UserInfoDepartmentNoOpClickListener implements View.OnClickListener {

    final UserInfoCenterActivity activity;

    UserInfoDepartmentNoOpClickListener(UserInfoCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
    }
}
