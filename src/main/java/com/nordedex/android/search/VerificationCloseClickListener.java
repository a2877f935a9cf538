/*
 * Click handler bound to VerificationActivity. A click on the attached view ends the activity
 * through finish, and no result is set here.
 */
package com.nordedex.android.search;

import android.view.View;

/**
 * 关闭界面点击监听器
 * </p>
 *
 */
final class VerificationCloseClickListener implements View.OnClickListener {

    final VerificationActivity activity;

    VerificationCloseClickListener(VerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Closes this screen on any click of the attached view.
        activity.finish();
    }
}
