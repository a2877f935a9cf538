package com.nordedex.android.search;

import android.view.View;

/**
 * 确认按钮点击监听器，请求并显示提示对话框
 * </p>
 *
 */
final class VerifiEmailHelpContactClickListener implements View.OnClickListener {

    final VerifiEmailHelpActivity activity;

    VerifiEmailHelpContactClickListener(VerifiEmailHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 显示进度
        activity.helper.showProgressMessage(null, null);
        // 在子线程中请求数据; the worker dismisses the progress.
        new Thread(new VerifiEmailHelpContactRunnable(this)).start();
    }
}
