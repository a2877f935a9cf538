/*
 * Holds the activity it is built with, but onClick never reads it, so running it needs nothing
 * from the activity.
 */
package com.nordedex.android.search;

import android.view.View;

/**
 * onClick is empty, so a click on this view has no effect.
 */
final class UserInfoAdmissionYearNoOpClickListener implements View.OnClickListener {

    final UserInfoCenterActivity activity;

    UserInfoAdmissionYearNoOpClickListener(UserInfoCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
    }
}
