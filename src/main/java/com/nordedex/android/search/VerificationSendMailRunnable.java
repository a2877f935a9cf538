/*
 * Worker body started by the send-mail click listener. It asks SearchRepository to send the
 * activation email for the listener's activity, routes a search failure to the activity's
 * verification helper, and then closes the progress dialog it was given.
 */
package com.nordedex.android.search;

import android.app.Dialog;

import com.nordedex.android.auth.AuthException;
import com.nordedex.android.search.core.SearchException;
import com.nordedex.android.search.core.SearchRepository;

/**
 * 请求数据任务
 */
final class VerificationSendMailRunnable implements Runnable {

    final VerificationSendMailClickListener clickListener;

    /**
     * Held only so it can be dismissed; this runnable never shows it.
     */
    private final Dialog progressDialog;

    VerificationSendMailRunnable(VerificationSendMailClickListener clickListener, Dialog progressDialog) {
        this.clickListener = clickListener;
        this.progressDialog = progressDialog;
    }

    @Override
    public void run() {
        // The response is discarded. Search errors go to the helper and auth errors are only
        // logged. The dialog is dismissed after the try block in every caught case.
        try {
            // 请求数据
            SearchRepository.sendActiveEmail(clickListener.activity);
        }
        catch (SearchException ex) {
            ex.printStackTrace();
            clickListener.activity.verificationHelper.showResponseError(ex, clickListener.activity);
        }
        catch (AuthException ex) {
            // An auth failure leaves the user on step 4 with no message, since only the stack
            // trace is printed.
            ex.printStackTrace();
        }

        // 移除进度
        progressDialog.dismiss();
    }
}
