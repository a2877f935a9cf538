/*
 * Dialog-button handler that forwards any press to the static submitProfile, passing the
 * UserInfoCenterActivity given at construction. The dialog and the button index are not read.
 */
package com.nordedex.android.search;

import android.content.DialogInterface;

/**
 * Dialog button handler that runs submitProfile on the activity, whichever button it is attached to.
 */
final class UserInfoReturnSaveListener implements
        DialogInterface.OnClickListener {

    final UserInfoCenterActivity activity;

    UserInfoReturnSaveListener(UserInfoCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        UserInfoCenterActivity.submitProfile(activity);
    }
}
