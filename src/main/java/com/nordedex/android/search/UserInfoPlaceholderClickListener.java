package com.nordedex.android.search;

import android.view.View;

/**
 * Click handler whose onClick is empty, so taps here do nothing.
 */
final class UserInfoPlaceholderClickListener implements View.OnClickListener {

    final UserInfoCenterActivity activity;

    UserInfoPlaceholderClickListener(UserInfoCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View paramView) {
    }
}
