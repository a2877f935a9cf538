/*
 * Click handler that opens BaseInfoModifyActivity for result so the license text of
 * UserInfoCenterActivity can be edited. The edited value comes back through the activity's
 * onActivityResult under request code 3.
 */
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
    public final void onClick(View v) {
        // Key and request code are both 3, and the current license text is passed in as the
        // starting content.
        Intent intent = new Intent(activity,
                BaseInfoModifyActivity.class);
        intent.putExtra("key", 3);
        intent.putExtra("content", activity.licenseText.getText());
        activity.startActivityForResult(intent, 3);
    }
}
