package com.nordedex.android.search;

import android.content.DialogInterface;

/**
 * Positive button of the avatar confirmation dialog; makes the same access$3300 call as the path
 * without a dialog.
 */
final class UserInfoAvatarDialogConfirmListener implements DialogInterface.OnClickListener {

    final UserInfoAvatarTouchListener parent;

    UserInfoAvatarDialogConfirmListener(UserInfoAvatarTouchListener avatarTouchListener) {
        parent = avatarTouchListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        UserInfoCenterActivity.access$3300(parent.activity);
    }
}
