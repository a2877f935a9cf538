package com.nordedex.android.search;

import android.content.DialogInterface;

/**
 * Negative button of the logout prompt; makes the same submitProfile call as the path without a
 * dialog.
 */
final class UserInfoLogoutConfirmListener implements
        DialogInterface.OnClickListener {

    final UserInfoLogoutPromptClickListener parent;

    UserInfoLogoutConfirmListener(UserInfoLogoutPromptClickListener userInfoLogoutPromptClickListener) {
        this.parent = userInfoLogoutPromptClickListener;
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        UserInfoCenterActivity.submitProfile(parent.activity);
    }
}
