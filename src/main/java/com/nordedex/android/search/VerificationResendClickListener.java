/*
 * Click handler that returns the verification screen to its first step by calling resetToFirstStep
 * on the bound activity.
 */
package com.nordedex.android.search;

import android.view.View;

/**
 * 重新验证按钮点击监听器
 * </p>
 *
 */
final class VerificationResendClickListener implements View.OnClickListener {

    final VerificationActivity activity;

    VerificationResendClickListener(VerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.resetToFirstStep();
    }
}
