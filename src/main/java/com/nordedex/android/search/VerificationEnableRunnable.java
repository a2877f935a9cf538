/*
 * UI-thread job that re-enables the activity's submitButton, reaching it through the submit task's
 * click listener. It is posted when a get-code request ends.
 */
package com.nordedex.android.search;

/**
 * 恢复提交按钮可用任务
 * </p>
 *
 */
final class VerificationEnableRunnable implements Runnable {

    final VerificationSubmitRunnable task;

    VerificationEnableRunnable(VerificationSubmitRunnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.clickListener.activity.submitButton.setEnabled(true);
    }
}
