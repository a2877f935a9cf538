/*
 * Dialog button listener that finishes the user info activity; the dialog and button index are not
 * used.
 */
package com.nordedex.android.search;

import android.content.DialogInterface;

final class UserInfoFinishClickListener implements
        DialogInterface.OnClickListener {

    final UserInfoCenterActivity activity;

    UserInfoFinishClickListener(UserInfoCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
