/*
 * Click handler that asks for the verification email to be resent and, on a "true" status, shows
 * the returned message in a dialog. onClick shows progress on the calling thread and starts a new
 * Thread running ResendRunnable. That worker calls SearchRepository.sendActiveEmail, posts
 * DialogRunnable through runOnUiThread when the status matches, and reports search errors through
 * the helper. It reaches requestDismissProgress once the try block is left. Both inner classes
 * read activity from the enclosing listener.
 */
package com.nordedex.android.search;

import android.app.AlertDialog;
import android.view.View;

import com.nordedex.android.auth.AuthException;
import com.nordedex.android.a.model.ApiResponse;
import com.nordedex.android.search.core.SearchException;
import com.nordedex.android.search.core.SearchRepository;

/**
 * 重发验证邮件按钮点击监听器，请求并显示提示对话框
 * </p>
 *
 */
final class VerifiEmailHelpResendClickListener implements View.OnClickListener {

    /**
     * Shared with both inner classes, which read it through the enclosing instance.
     */
    final VerifiEmailHelpActivity activity;

    VerifiEmailHelpResendClickListener(VerifiEmailHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 显示进度
        activity.helper.showProgressMessage(null, null);
        // 在子线程中请求数据; the worker dismisses the progress.
        new Thread(new ResendRunnable()).start();
    }

    /**
     * 请求数据任务
     */
    final class ResendRunnable implements Runnable {

        @Override
        public void run() {
            // Progress is dismissed after the try block. This happens on success and after either
            // caught exception.
            try {
                // 请求数据
                ApiResponse resp = SearchRepository.sendActiveEmail(activity);
                    // 请求成功
                    if (resp != null) {
                        // The dialog appears only for status "true". A null response or any other
                        // status shows nothing.
                        if ("true".equals(resp.getStatus())) {
                            // 显示提示对话框 (UI 线程)
                            activity.runOnUiThread(new DialogRunnable(resp.getMessage()));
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

    /**
     * 显示提示对话框
     */
    final class DialogRunnable implements Runnable {

        /**
         * The response message, captured on the worker thread and shown later on the UI thread.
         */
        private final String message;

        DialogRunnable(String message) {
            this.message = message;
        }

        @Override
        public void run() {
            // The single positive button gets a DismissDialogClickListener built from the
            // enclosing listener.
            new AlertDialog.Builder(activity).setTitle(R.string.message_51).setMessage(message).setPositiveButton
                   (R.string.button_14, new DismissDialogClickListener(VerifiEmailHelpResendClickListener.this)).create().show();
        }
    }
}
