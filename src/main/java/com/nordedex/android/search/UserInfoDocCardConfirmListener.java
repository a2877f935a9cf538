/*
 * Holds the touch listener that built the dialog and reaches the activity through that listener's
 * activity field, so it keeps no separate activity reference.
 */
package com.nordedex.android.search;

import android.content.DialogInterface;

/**
 * Positive button of the doc card confirmation dialog; makes the same openDocCardModify call as the path
 * without a dialog.
 */
final class UserInfoDocCardConfirmListener implements DialogInterface.OnClickListener {

    final UserInfoDocCardTouchListener parent;

    UserInfoDocCardConfirmListener(UserInfoDocCardTouchListener docCardTouchListener) {
        parent = docCardTouchListener;
    }

    /**
     * The dialog and button index are ignored; the activity alone decides what opens.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        UserInfoCenterActivity.openDocCardModify(parent.activity);
    }
}
