package com.nordedex.android.search;

import android.view.View;

import com.nordedex.android.auth.model.UserInfoVerifyInfo;

final class UserInfoSaveClickListener implements View.OnClickListener {

    final UserInfoCenterActivity activity;

    UserInfoSaveClickListener(UserInfoCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View paramView) {
        // Set true here; the logout prompt listener sets the same flag false.
        activity.finishAfterSave = true;
        // With nothing edited the screen just closes and nothing is sent.
        if (activity.editedProfile.isUnchanged())
            activity.finish();
        else {
            UserInfoVerifyInfo localUserInfoVerifyInfo = activity.profile
                    .getVerifyInfo();
            // access$2000 gets true when a verified profile changes the fields its certification
            // covers: certified info if certified, basic info if not.
            boolean bool1 = (UserInfoCenterActivity.isProfileVerified(activity
                    .profile.getVerifyInfo()))
                    && (activity.profile.isCertified())
                    && (activity.editedProfile.isCertifiedInfoChanged());
            boolean bool2 = (UserInfoCenterActivity.isProfileVerified(localUserInfoVerifyInfo))
                    && (!activity.profile.isCertified())
                    && (activity.editedProfile.isBasicInfoChanged());
            UserInfoCenterActivity.access$2000(activity,
                    bool2 || bool1);
        }
    }
}
