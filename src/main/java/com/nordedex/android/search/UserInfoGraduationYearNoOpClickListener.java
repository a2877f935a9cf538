/*
 * Holds the activity it is built with, but onClick never reads it, so running it needs nothing
 * from the activity.
 */
package com.nordedex.android.search;

import android.view.View;

/**
 * Empty click handler; the view reacts to clicks with nothing.
 */
final class UserInfoGraduationYearNoOpClickListener implements View.OnClickListener {

    final UserInfoCenterActivity activity;

    UserInfoGraduationYearNoOpClickListener(UserInfoCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
    }
}
