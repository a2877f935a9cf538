/*
 * Click handler for UserInfoCenterActivity with no body in onClick. The title picker is opened by
 * UserInfoTitleTouchListener instead.
 */
package com.nordedex.android.search;

import android.view.View;

/**
 * Click handler whose onClick is empty, so taps here do nothing.
 */
final class UserInfoTitleNoOpClickListener implements View.OnClickListener {

    final UserInfoCenterActivity activity;

    UserInfoTitleNoOpClickListener(UserInfoCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
    }
}
