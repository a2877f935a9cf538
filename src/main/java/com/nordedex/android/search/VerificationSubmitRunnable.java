/*
 * Background task behind the get-code button. It checks the mobile number with
 * SearchRepository.checkMobileAvailable and requests an activation code only when the result is
 * exactly "true". Success sends message 0 to messageHandler. A false status shows the response
 * message as a long toast, and an unavailable number shows a short resource toast. SearchException
 * is shown through showResponseError, while AuthException is only printed. After either outcome or
 * either caught exception, re-enabling submitButton is posted to the UI thread.
 */
package com.nordedex.android.search;

import android.widget.Toast;

import com.nordedex.android.auth.AuthException;
import com.nordedex.android.a.model.ApiResponse;
import com.nordedex.android.search.core.SearchException;
import com.nordedex.android.search.core.SearchRepository;

/**
 * 验证手机号任务
 * </p>
 *
 */
final class VerificationSubmitRunnable implements Runnable {

    final VerificationSubmitClickListener clickListener;

    private final String mobile;

    VerificationSubmitRunnable(VerificationSubmitClickListener clickListener, String mobile) {
        this.clickListener = clickListener;
        this.mobile = mobile;
    }

    @Override
    public void run() {
        try {

            // 查询手机号状态
            String available = SearchRepository.checkMobileAvailable(clickListener.activity, mobile);

            // 判断查询结果是否为 true
            if ("true".equals(available)) {
                // The code request is made only when the mobile check returns "true". A null
                // response shows nothing.
                ApiResponse resp = SearchRepository.getActivateCode(clickListener.activity, mobile);
                if (resp != null) {
                    if ("true".equals(resp.getStatus())) {
                        // 发送消息
                        clickListener.activity.messageHandler.sendEmptyMessage(0);
                    } else {
                        // 显示失败原因
                        clickListener.activity.verificationHelper.showToastText(resp.getMessage(), Toast.LENGTH_LONG);
                    }
                }
            } else {
                // 显示提示
                clickListener.activity.verificationHelper.showToastResource(clickListener.activity, R.string.message_64, Toast.LENGTH_SHORT);
            }
        }
        catch (SearchException ex) {
            ex.printStackTrace();
            // The error is shown from this worker thread through verificationHelper, with the
            // activity passed in.
            clickListener.activity.verificationHelper.showResponseError(ex, clickListener.activity);
        }
        catch (AuthException ex) {
            // Nothing is shown for AuthException, but the button is still re-enabled below.
            ex.printStackTrace();
        }

        // 完成请求，使按钮可用
        clickListener.activity.submitButton.post(new VerificationEnableRunnable(this));
    }
}
