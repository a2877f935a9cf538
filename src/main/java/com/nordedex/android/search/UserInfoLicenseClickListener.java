package com.nordedex.android.search;

import android.content.Intent;
import android.view.View;

final class UserInfoLicenseClickListener implements
        View.OnClickListener {

    final UserInfoCenterActivity activity;

    UserInfoLicenseClickListener(UserInfoCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View paramView) {
        // Key and request code are both 3, and the current license text is passed in as the
        // starting content.
        Intent localIntent = new Intent(activity,
                BaseInfoModifyActivity.class);
        localIntent.putExtra("key", 3);
        localIntent.putExtra("content", activity.licenseText.getText());
        activity.startActivityForResult(localIntent, 3);
    }
}
