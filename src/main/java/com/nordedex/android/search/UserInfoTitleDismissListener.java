/*
 * Dismiss handler for a StringListDialog of titles. After the dialog closes, a chosen entry puts
 * its label on titleText and its value into the edited profile's doctor info. Unlike the
 * department dismiss handler, it does not reset the session.
 */
package com.nordedex.android.search;

import android.content.DialogInterface;

import com.nordedex.android.imdview.StringListDialog;

final class UserInfoTitleDismissListener
        implements DialogInterface.OnDismissListener {

    private final StringListDialog imdDialog;
    final UserInfoCenterActivity activity;

    UserInfoTitleDismissListener(UserInfoCenterActivity activity, StringListDialog imdDialog) {
        this.activity = activity;
        this.imdDialog = imdDialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // No selection (-1) leaves the title field and profile unchanged; otherwise the label
        // is displayed and its value is stored.
        if (imdDialog.getSelectedIndex() != -1) {
            activity.titleText.setText(imdDialog.getSelectedItem());
            // Stored on editedProfile, which UserInfoSaveRunnable serialises, so the value is sent
            // on the next save.
            activity.editedProfile.getDoctorInfo().setTitle(imdDialog.getSelectedValue());
        }
    }
}
