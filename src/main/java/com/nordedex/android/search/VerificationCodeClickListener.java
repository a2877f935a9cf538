package com.nordedex.android.search;

import android.view.View;

/**
 * 验证码按钮监听器
 * </p>
 *
 */
final class VerificationCodeClickListener implements View.OnClickListener {

    final VerificationActivity activity;

    VerificationCodeClickListener(VerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // Moves the activity to step 3 on any click.
        activity.showStep(3);

    }
}
