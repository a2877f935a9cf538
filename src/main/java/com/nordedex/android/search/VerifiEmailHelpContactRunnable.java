package com.nordedex.android.search;

import com.nordedex.android.auth.AuthException;
import com.nordedex.android.a.model.ApiResponse;
import com.nordedex.android.search.core.SearchException;
import com.nordedex.android.search.core.SearchRepository;

/**
 * 重新发送验证邮件任务
 * </p>
 *
 */
final class VerifiEmailHelpContactRunnable implements Runnable {

    final VerifiEmailHelpContactClickListener clickListener;

    VerifiEmailHelpContactRunnable(VerifiEmailHelpContactClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        // Progress is dismissed after the try block. This happens on success and after either
        // caught exception.
        VerifiEmailHelpActivity activity = clickListener.activity;
        try {
            // 请求数据
            ApiResponse resp = SearchRepository.getCurrentHospital(activity);
            // 请求成功
            if (resp != null) {
                // The dialog appears only for status "true". A null response or any other
                // status shows nothing.
                if ("true".equals(resp.getStatus())) {
                    // 显示提示对话框
                    activity.runOnUiThread(new VerifiEmailHelpDialogRunnable(clickListener, resp.getMessage()));
                }
            }
        }
        catch (SearchException ex) {
            ex.printStackTrace();
            // Search errors are shown through the helper, while auth errors are only logged.
            activity.helper.showResponseError(ex, activity);
        }
        catch (AuthException ex) {
            ex.printStackTrace();
        }
        // 移除进度
        activity.helper.requestDismissProgress();
    }
}
