/*
 * Reaches the activity through the touch listener it is built with, and ignores the dialog and
 * which button was pressed.
 */
package com.nordedex.android.search;

import android.content.DialogInterface;

/**
 * Dialog button handler that runs openEmailModify on the activity held by its prompt listener.
 */
final class UserInfoEmailConfirmListener implements DialogInterface.OnClickListener {

    final UserInfoEmailTouchListener parent;

    UserInfoEmailConfirmListener(UserInfoEmailTouchListener promptListener) {
        parent = promptListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        UserInfoCenterActivity.openEmailModify(parent.activity);
    }
}
