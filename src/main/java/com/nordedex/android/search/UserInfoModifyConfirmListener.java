/*
 * Dialog-button handler built by UserInfoSaveClickListener that submits the profile of that
 * listener's activity. Neither the dialog nor the pressed button index is read.
 */
package com.nordedex.android.search;

import android.content.DialogInterface;

/**
 * Negative button of the modify confirmation; makes the same submitProfile call as the path without a
 * dialog.
 */
final class UserInfoModifyConfirmListener implements
        DialogInterface.OnClickListener {

    /**
     * Kept only to reach its activity field at click time.
     */
    final UserInfoSaveClickListener parent;

    UserInfoModifyConfirmListener(UserInfoSaveClickListener saveClickListener) {
        this.parent = saveClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        UserInfoCenterActivity.submitProfile(parent.activity);
    }
}
