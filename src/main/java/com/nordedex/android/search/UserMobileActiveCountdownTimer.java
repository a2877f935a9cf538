/*
 * Six-minute countdown for the mobile activation screen. Each one-second tick re-enables
 * submitButton if it is disabled and writes the remaining seconds into countdownText through a
 * format string. At the end it shows an expiry message and disables the button. stopTimer can be
 * called off the UI thread because it posts the disable to the button.
 */
package com.nordedex.android.search;

import android.os.CountDownTimer;

/**
 * 倒计时
 * </p>
 *
 */
final class UserMobileActiveCountdownTimer extends CountDownTimer {

    final UserMobileActiveActivity activity;

    private String format;

    public UserMobileActiveCountdownTimer(UserMobileActiveActivity activity) {
        // 执行6分钟，间隔为1秒
        super(1000 * 60 * 6, 1000);
        this.activity = activity;

        // 获取提示文字格式
        format = activity.getString(R.string.message_19);
    }

    /**
     * Cancels the countdown and disables the submit button.
     */
    static void stopTimer(UserMobileActiveCountdownTimer timer) {
        timer.cancel();
        timer.activity.submitButton.post(new CountdownDisableRunnable(timer));
    }

    @Override
    public void onFinish() {
        // 显示过期提示
        activity.countdownText.setText(activity.getString(R.string.message_20));

        // 禁用按钮
        activity.submitButton.setEnabled(false);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // 如果超时状态，使之可用
        if (!activity.submitButton.isEnabled()) {
            activity.submitButton.setEnabled(true);
        }

        // 显示剩余时间
        String seconds = String.valueOf(millisUntilFinished / 1000);
        String text = String.format(format, seconds);
        activity.countdownText.setText(text);
    }
}
