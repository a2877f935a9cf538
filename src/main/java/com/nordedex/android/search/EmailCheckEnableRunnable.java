package com.nordedex.android.search;

/**
 * 恢复发送按钮可用任务
 * </p>
 *
 */
final class EmailCheckEnableRunnable implements Runnable {

    final EmailCheckRunnable task;

    EmailCheckEnableRunnable(EmailCheckRunnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        // Posted from the worker, so this runs on the UI thread.
        task.verifyClick.activity.sendCodeButton.setEnabled(true);
    }
}
