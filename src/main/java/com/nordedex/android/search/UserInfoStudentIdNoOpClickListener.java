/*
 * Click handler tied to a UserInfoCenterActivity whose onClick body is empty, so a click on the
 * view it is set on has no effect.
 */
package com.nordedex.android.search;

import android.view.View;

/**
 * onClick has no body; clicks on this view are ignored.
 */
final class UserInfoStudentIdNoOpClickListener implements View.OnClickListener {

    final UserInfoCenterActivity activity;

    UserInfoStudentIdNoOpClickListener(UserInfoCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
    }
}
