/*
 * Re-enables the send-code button, reaching the activity through the verify click listener held by
 * the task that posted it.
 */
package com.nordedex.android.search;

/**
 * 恢复发送按钮可用任务
 * </p>
 *
 */
final class MobileActiveCheckEnableRunnable implements Runnable {

    final MobileActiveCheckRunnable task;

    MobileActiveCheckEnableRunnable(MobileActiveCheckRunnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        // Posted from the worker, so this runs on the UI thread.
        task.verifyClick.activity.sendCodeButton.setEnabled(true);
    }
}
