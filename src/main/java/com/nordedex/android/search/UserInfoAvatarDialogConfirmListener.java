package com.nordedex.android.search;

import android.content.DialogInterface;

/**
 * Positive button of the avatar confirmation dialog; makes the same openIdNumberModify call as the path
 * without a dialog.
 */
final class UserInfoAvatarDialogConfirmListener implements DialogInterface.OnClickListener {

    final UserInfoAvatarTouchListener parent;

    UserInfoAvatarDialogConfirmListener(UserInfoAvatarTouchListener avatarTouchListener) {
        parent = avatarTouchListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        UserInfoCenterActivity.openIdNumberModify(parent.activity);
    }
}
