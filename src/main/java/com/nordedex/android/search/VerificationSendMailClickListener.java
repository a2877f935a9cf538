/*
 * On a tap, shows a blank progress dialog, starts a worker thread that sends the activation email,
 * and moves the activity to step 4 while the request is still running.
 */
package com.nordedex.android.search;

import android.app.ProgressDialog;
import android.view.View;

/**
 * 请求数据并跳至下一步的按钮监听器
 * </p>
 *
 */
final class VerificationSendMailClickListener implements View.OnClickListener {

    final VerificationActivity activity;

    VerificationSendMailClickListener(VerificationActivity activity) {
        this.activity = activity;
    }

    /**
     * The step switches to 4 at once, without waiting for the request. The worker dismisses the
     * progress dialog.
     */
    @Override
    public void onClick(View v) {
        // 显示进度
        ProgressDialog dialog = ProgressDialog.show(activity, null, null);

        // 在子线程中请求数据
        new Thread(new VerificationSendMailRunnable(this, dialog)).start();

        // 跳至下一步
        activity.showStep(4);
    }
}
