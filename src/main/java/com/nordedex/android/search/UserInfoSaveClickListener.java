/*
 * Reacts to the save button on the user info screen. When the edited profile is not empty, it
 * submits it through submitProfile, unless the stored profile is verified and the edits report
 * real-name or role details. In that case a confirmation dialog first asks the user, and the
 * UserInfoModifyConfirmListener built from this listener carries the submission on.
 */
package com.nordedex.android.search;

import android.app.AlertDialog;
import android.view.View;

import com.nordedex.android.a.model.UserVerifyInfo;

final class UserInfoSaveClickListener implements View.OnClickListener {

    final UserInfoCenterActivity activity;

    UserInfoSaveClickListener(UserInfoCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Cleared here, while the back button sets it; this path never calls finish itself.
        activity.finishAfterSave = false;
        // When editedProfile reports empty, the click ends with no dialog and no submission.
        if (activity.editedProfile.isEmpty()) {
            ;
        } else {
            // The stored profile must be non-null by now, since its verify info is read directly.
            UserVerifyInfo verifyInfo = activity.profile
                    .getUserVerifyInfo();
            // The two flags split on isMedicalStudent, so at most one is true. Both need a
            // verified account; otherwise the edit is submitted without asking.
            boolean studentInfoChanged = (UserInfoCenterActivity.isVerified(verifyInfo))
                    && (activity.editedProfile.isMedicalStudent())
                    && (activity.editedProfile.hasRealnameOrStudentInfo());
            boolean doctorInfoChanged = (UserInfoCenterActivity.isVerified(verifyInfo))
                    && (!activity.editedProfile.isMedicalStudent())
                    && (activity.editedProfile.hasRealnameOrDoctorInfo().booleanValue());
            // Here the negative button makes the submitProfile call and the positive button only
            // closes the dialog.
            if ((doctorInfoChanged) || (studentInfoChanged))
                new AlertDialog.Builder(activity)
                        .setTitle(R.string.baseinfo_modify_info_confirm_title)
                        .setMessage(R.string.baseinfo_modify_info_confirm_content)
                        .setPositiveButton(
                                R.string.login_cancel,
                                null
                        )
                        .setNegativeButton(
                                        R.string.ok,
                                        new UserInfoModifyConfirmListener(this)
                        )
                        .create()
                        .show();
            else
                UserInfoCenterActivity.submitProfile(activity);
        }
    }
}
