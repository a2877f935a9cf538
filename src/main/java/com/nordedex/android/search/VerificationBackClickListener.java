/*
 * Click handler holding a VerificationActivity. What step 3 displays is decided by that activity's
 * showStep.
 */
package com.nordedex.android.search;

import android.view.View;

/**
 * 返回按钮点击监听器
 * </p>
 *
 */
final class VerificationBackClickListener implements View.OnClickListener {

    final VerificationActivity activity;

    VerificationBackClickListener(VerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // Moves the activity to step 3 on any click.
        activity.showStep(3);

    }
}
