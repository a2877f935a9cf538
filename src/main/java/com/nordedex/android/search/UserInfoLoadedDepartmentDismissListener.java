/*
 * Dismiss handler for a StringListDialog of departments. After the dialog closes it reads the
 * final selection. When an entry was chosen, it resets the session, shows the chosen label on
 * departmentText and stores the chosen value in the edited profile's doctor info.
 */
package com.nordedex.android.search;

import android.content.DialogInterface;

import com.nordedex.android.imdview.StringListDialog;

final class UserInfoLoadedDepartmentDismissListener
        implements DialogInterface.OnDismissListener {

    private final StringListDialog imdDialog;
    final UserInfoCenterActivity activity;

    UserInfoLoadedDepartmentDismissListener(UserInfoCenterActivity activity, StringListDialog imdDialog) {
        this.activity = activity;
        this.imdDialog = imdDialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Index -1 means the dialog closed without a choice; the department field and profile then stay
        // untouched.
        if (imdDialog.getSelectedIndex() != -1) {
            String selectionText = "imdDialog.getSelectContent()--" + imdDialog.getSelectedItem() + ","
                    + imdDialog.getSelectedValue();
            // The session is reset before the new department is applied.
            IApp.resetSession();
            // The label goes on screen, while the matching value is what the edited profile
            // stores.
            activity.departmentText.setText(imdDialog.getSelectedItem());

            // editedProfile is what UserInfoSaveRunnable serialises, so this value is the one a
            // later save sends.
            activity.editedProfile.getDoctorInfo().setDepartment(imdDialog.getSelectedValue());
        }
    }
}
