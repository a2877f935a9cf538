/*
 * Dialog button listener that closes the user info activity, ignoring which button was pressed and
 * the dialog passed in.
 */
package com.nordedex.android.search;

import android.content.DialogInterface;

final class UserInfoCancelFinishListener implements
        DialogInterface.OnClickListener {

    final UserInfoCenterActivity activity;

    UserInfoCancelFinishListener(UserInfoCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
