/*
 * Applies the choice from a department picker when it closes: the label shown goes into
 * departmentText and the matching value into the edited profile's doctor info, so the two can
 * differ.
 */
package com.nordedex.android.search;

import android.content.DialogInterface;

import com.nordedex.android.imdview.StringListDialog;
import com.nordedex.android.search.core.SearchRepository;

final class UserInfoBundledDepartmentDismissListener
        implements DialogInterface.OnDismissListener {

    /**
     * Picker that is read only on dismiss; its selection at that moment decides what is applied.
     */
    private final StringListDialog imdDialog;
    final UserInfoCenterActivity activity;

    UserInfoBundledDepartmentDismissListener(UserInfoCenterActivity activity, StringListDialog imdDialog) {
        this.activity = activity;
        this.imdDialog = imdDialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Skipped when the dialog closed with no selection (index -1).
        if (imdDialog.getSelectedIndex() != -1) {
            // The label is shown in the department field, and the value goes to the edited profile, as
            // with a loaded department list.
            activity.departmentText.setText(imdDialog.getSelectedItem());
            // Only the value is stored, so the profile keeps the code paired with the label the
            // user saw.
            activity.editedProfile.getDoctorInfo().setDepartment(imdDialog
                    .getSelectedValue());
        }
    }
}
