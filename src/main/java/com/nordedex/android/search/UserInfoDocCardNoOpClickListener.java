/*
 * Keeps the activity given at construction, but the empty onClick uses neither it nor the view
 * that was clicked.
 */
package com.nordedex.android.search;

import android.view.View;

/**
 * onClick is empty, so a click on a view using this does nothing.
 */
final class UserInfoDocCardNoOpClickListener implements View.OnClickListener {

    final UserInfoCenterActivity activity;

    UserInfoDocCardNoOpClickListener(UserInfoCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
    }
}
