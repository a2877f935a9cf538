/*
 * Click handler holding a UserInfoCenterActivity whose onClick does nothing. Attaching it makes a
 * view clickable without adding any action.
 */
package com.nordedex.android.search;

import android.view.View;

/**
 * onClick is empty; the view using this ignores clicks.
 */
final class UserInfoMajorNoOpClickListener implements View.OnClickListener {

    final UserInfoCenterActivity activity;

    UserInfoMajorNoOpClickListener(UserInfoCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
    }
}
