package com.nordedex.android.search;

import android.view.View;

import com.nordedex.android.a.model.UserVerifyInfo;

final class UserInfoBackClickListener implements View.OnClickListener {

    final UserInfoCenterActivity activity;

    UserInfoBackClickListener(UserInfoCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View paramView) {
        // Set true here; the save click listener sets the same flag false.
        activity.finishAfterSave = true;
        // With nothing edited the screen just closes and nothing is sent.
        if (activity.editedProfile.isEmpty())
            activity.finish();
        else {
            UserVerifyInfo localUserVerifyInfo = activity.profile
                    .getUserVerifyInfo();
            // showPromptDialog gets true when a verified profile changes the fields its certification
            // covers: certified info if certified, basic info if not.
            boolean bool1 = (UserInfoCenterActivity.isVerified(activity
                    .profile.getUserVerifyInfo()))
                    && (activity.profile.isMedicalStudent())
                    && (activity.editedProfile.hasRealnameOrStudentInfo());
            boolean bool2 = (UserInfoCenterActivity.isVerified(localUserVerifyInfo))
                    && (!activity.profile.isMedicalStudent())
                    && (activity.editedProfile.hasRealnameOrDoctorInfo());
            UserInfoCenterActivity.showPromptDialog(activity,
                    bool2 || bool1);
        }
    }
}
