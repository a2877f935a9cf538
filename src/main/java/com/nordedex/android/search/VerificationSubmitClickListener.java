package com.nordedex.android.search;

import android.view.View;

/**
 * 获取验证码按钮点击监听器
 * </p>
 *
 */
final class VerificationSubmitClickListener implements View.OnClickListener {

    final VerificationActivity activity;

    VerificationSubmitClickListener(VerificationActivity activity) {
        this.activity = activity;
    }

    /**
     * Input failing checkInput is dropped with the button left enabled. Otherwise the button is
     * disabled first, so repeated taps cannot start parallel checks.
     */
    @Override
    public void onClick(View v) {

        // 验证手机号
        String mobile = activity.mobileEditText.getText().toString().trim();
        if (!VerificationActivity.checkInput(activity, mobile)) {
            return;
        }

        // 禁用按钮
        activity.submitButton.setEnabled(false);

        // 在子线程中验证手机号
        new Thread(new VerificationSubmitRunnable(this, mobile)).start();
    }
}
