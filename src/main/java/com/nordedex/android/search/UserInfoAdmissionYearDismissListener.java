/*
 * When the admission year picker closes, copies the chosen year into the visible field and into
 * the edited profile's student info, then has the activity run checkRange.
 */
package com.nordedex.android.search;

import android.content.DialogInterface;

import com.nordedex.android.imdview.StringListDialog;

final class UserInfoAdmissionYearDismissListener
        implements DialogInterface.OnDismissListener {

    /**
     * Picker whose selected index, -1 when nothing was picked, decides whether anything is copied.
     */
    private final StringListDialog imdDialog;
    final UserInfoCenterActivity activity;
    private final String[] items;

    /**
     * itemList must match the dialog's entries by position, since the selected index is read from
     * it directly.
     */
    UserInfoAdmissionYearDismissListener(UserInfoCenterActivity activity, StringListDialog imdDialog, String[] itemList) {
        this.activity = activity;
        this.imdDialog = imdDialog;
        this.items = itemList;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Text comes from items, not from the dialog; checkRange runs even when nothing was
        // chosen.
        if (imdDialog.getSelectedIndex() != -1) {
            // For example, items {"2010","2011"} with index 1 show "2011" and store that same
            // string as the admission year.
            activity.admissionYearText.setText(items[imdDialog
                    .getSelectedIndex()]);

            activity.editedProfile.getStudentInfo().setAdmissionYear(
                    items[imdDialog
                    .getSelectedIndex()]);
        }
        activity.checkRange();
    }
}
