/*
 * Runnable that holds the countdown timer so that, when run, it reaches through the timer to its
 * activity and turns off the next button.
 */
package com.nordedex.android.search;

/**
 * 延迟禁用提交按钮 (非 UI 线程访问 UI 组件)
 * </p>
 *
 */
final class VerificationCountdownDisableRunnable implements Runnable {

    final VerificationCountdownTimer timer;

    VerificationCountdownDisableRunnable(VerificationCountdownTimer timer) {
        this.timer = timer;
    }

    /**
     * Disables nextButton, posted so it runs on the UI thread.
     */
    @Override
    public void run() {
        // 禁用按钮
        timer.activity.nextButton.setEnabled(false);
    }
}
