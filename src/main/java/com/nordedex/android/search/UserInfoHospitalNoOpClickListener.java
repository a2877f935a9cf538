/*
 * Keeps the activity given at construction, though the empty onClick uses neither it nor the
 * clicked view.
 */
package com.nordedex.android.search;

import android.view.View;

/**
 * Click handler with an empty body; clicks on its view have no effect.
 */
final class UserInfoHospitalNoOpClickListener implements View.OnClickListener {

    final UserInfoCenterActivity activity;

    UserInfoHospitalNoOpClickListener(UserInfoCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
    }
}
