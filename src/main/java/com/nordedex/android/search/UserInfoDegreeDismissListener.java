/*
 * Dismiss listener for the degree picker that copies the picked entry into the degree field and
 * the edited profile's student info once the dialog closes. Unlike the year pickers, no checkRange
 * call follows.
 */
package com.nordedex.android.search;

import android.content.DialogInterface;

import com.nordedex.android.imdview.StringListDialog;

final class UserInfoDegreeDismissListener
        implements DialogInterface.OnDismissListener {

    private final StringListDialog imdDialog;
    final UserInfoCenterActivity activity;

    UserInfoDegreeDismissListener(UserInfoCenterActivity activity, StringListDialog imdDialog) {
        this.activity = activity;
        this.imdDialog = imdDialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Without a selection (-1), the degree field and student info keep their values;
        // otherwise the label is shown and the value is stored.
        if (imdDialog.getSelectedIndex() != -1) {
            activity.degreeText.setText(imdDialog.getSelectedItem());

            // The value, not the label, goes into student info, so the stored degree can differ
            // from the text shown.
            activity.editedProfile.getStudentInfo().setDegree(imdDialog.getSelectedValue());
        }
    }
}
