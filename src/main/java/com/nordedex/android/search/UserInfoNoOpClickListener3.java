package com.nordedex.android.search;

import android.view.View;

/**
 * Empty onClick; the view it is set on reacts to clicks with nothing.
 */
final class UserInfoNoOpClickListener3 implements View.OnClickListener {

    final UserInfoCenterActivity activity;

    UserInfoNoOpClickListener3(UserInfoCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View paramView) {
    }
}
