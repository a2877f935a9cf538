/*
 * Back-button handler for the profile screen. It marks that the activity should finish after
 * saving, and closes at once when nothing has been edited. Otherwise it asks the activity to show
 * its prompt dialog, with a flag telling whether verified information is being changed.
 */
package com.nordedex.android.search;

import android.view.View;

import com.nordedex.android.a.model.UserVerifyInfo;

final class UserInfoBackClickListener implements View.OnClickListener {

    final UserInfoCenterActivity activity;

    UserInfoBackClickListener(UserInfoCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Set true here; the save click listener sets the same flag false.
        activity.finishAfterSave = true;
        // With nothing edited the screen just closes and nothing is sent.
        if (activity.editedProfile.isEmpty())
            activity.finish();
        else {
            // Read once here for the doctor case; the student case below reads the same verify
            // info again from the profile.
            UserVerifyInfo verifyInfo = activity.profile
                    .getUserVerifyInfo();
            // showPromptDialog gets true when a verified profile changes the fields its certification
            // covers: certified info if certified, basic info if not.
            boolean studentInfoChanged = (UserInfoCenterActivity.isVerified(activity
                    .profile.getUserVerifyInfo()))
                    && (activity.profile.isMedicalStudent())
                    && (activity.editedProfile.hasRealnameOrStudentInfo());
            // For example, a verified user who is not a medical student and edited the real name
            // gets doctorInfoChanged true, so the dialog is shown with true.
            boolean doctorInfoChanged = (UserInfoCenterActivity.isVerified(verifyInfo))
                    && (!activity.profile.isMedicalStudent())
                    && (activity.editedProfile.hasRealnameOrDoctorInfo());
            UserInfoCenterActivity.showPromptDialog(activity,
                    doctorInfoChanged || studentInfoChanged);
        }
    }
}
