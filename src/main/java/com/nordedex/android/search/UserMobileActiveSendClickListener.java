package com.nordedex.android.search;

import android.view.View;

/**
 * 发送按钮点击监听器
 * </p>
 *
 */
final class UserMobileActiveSendClickListener implements View.OnClickListener {

    final UserMobileActiveActivity activity;

    UserMobileActiveSendClickListener(UserMobileActiveActivity activity) {
        this.activity = activity;
    }

    /**
     * Input failing checkMobile is dropped with the button left enabled. Otherwise the button is
     * disabled first, so repeated taps cannot start parallel checks.
     */
    @Override
    public void onClick(View v) {

        // 验证手机号
        String mobile = activity.mobileEdit.getText().toString().trim();
        if (!UserMobileActiveActivity.checkMobile(activity, mobile)) {
            return;
        }

        // 禁用按钮
        activity.sendCodeButton.setEnabled(false);

        // 在子线程中验证手机号
        new Thread(new MobileActiveCheckRunnable(this, mobile)).start();
    }
}
