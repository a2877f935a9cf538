package com.nordedex.android.search;

import android.content.DialogInterface;

/**
 * Dialog button handler that runs access$3200 on the activity held by its prompt listener.
 */
final class UserInfoConfirmClickListener implements DialogInterface.OnClickListener {

    final UserInfoConfirmPromptListener parent;

    UserInfoConfirmClickListener(UserInfoConfirmPromptListener promptListener) {
        parent = promptListener;
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        UserInfoCenterActivity.access$3200(parent.activity);
    }
}
