/*
 * Six-minute countdown for the verification screen. Each one-second tick re-enables nextButton if
 * it is disabled and writes the remaining seconds into hintText. At the end it shows an expiry
 * message and disables nextButton. cancelTimer stops it and posts
 * VerificationCountdownDisableRunnable to nextButton, so that follow-up runs on the UI thread.
 */
package com.nordedex.android.search;

import android.os.CountDownTimer;

/**
 * 倒计时
 * </p>
 *
 */
final class VerificationCountdownTimer extends CountDownTimer {

    final VerificationActivity activity;

    private String format;

    public VerificationCountdownTimer(VerificationActivity activity) {
        // 执行6分钟，间隔为1秒
        super(1000 * 60 * 6, 1000);
        this.activity = activity;

        // 获取提示文字格式
        format = activity.getString(R.string.message_19);
    }

    /**
     * Cancels the countdown and disables nextButton.
     */
    static void cancelTimer(VerificationCountdownTimer timer) {
        timer.cancel();
        timer.activity.nextButton.post(new VerificationCountdownDisableRunnable(timer));
    }

    @Override
    public void onFinish() {
        // 显示过期提示
        activity.hintText.setText(activity.getString(R.string.message_20));

        // 禁用按钮
        activity.nextButton.setEnabled(false);

    }

    @Override
    public void onTick(long millisUntilFinished) {
        // 如果超时状态，使之可用
        if (!activity.nextButton.isEnabled()) {
            activity.nextButton.setEnabled(true);
        }

        // 显示剩余时间
        String seconds = String.valueOf(millisUntilFinished / 1000);
        String text = String.format(format, seconds);
        activity.hintText.setText(text);
    }
}
