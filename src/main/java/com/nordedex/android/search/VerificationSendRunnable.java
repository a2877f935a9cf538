/*
 * Background task that submits the entered code and the trimmed mobile number through
 * SearchRepository.activeAccount and passes the outcome to messageHandler. A non-null response
 * sends message 2 with its message text. A status of exactly "true" also sends message 1 and stops
 * the countdown. A null response or any exception sends nothing.
 */
package com.nordedex.android.search;

import android.os.Bundle;
import android.os.Message;

import com.nordedex.android.a.model.ApiResponse;
import com.nordedex.android.search.core.SearchRepository;

/**
 * 提交任务
 * </p>
 *
 */
final class VerificationSendRunnable implements Runnable {

    final VerificationSendClickListener clickListener;

    /**
     * The entered code, passed to activeAccount ahead of the trimmed mobileEditText text.
     */
    private final String input;

    VerificationSendRunnable(VerificationSendClickListener clickListener, String input) {
        this.clickListener = clickListener;
        this.input = input;
    }

    @Override
    public void run() {
        try {
            // 验证验证码
            ApiResponse resp = SearchRepository.activeAccount(clickListener.activity, input, clickListener.activity.mobileEditText.getText().toString().trim
                    ());

            // 请求成功
            if (resp != null) {
                // Message 2 is sent before the status check, so the server text is shown on both
                // success and failure.
                Message msg = new Message();
                Bundle bundle = new Bundle();
                bundle.putString("activateMess", resp.getMessage());
                msg.setData(bundle);


                msg.what = 2;
                clickListener.activity.messageHandler.sendMessage(msg);

                // This comparison is case-sensitive, so a status such as "TRUE" is not treated as
                // success.
                if ("true".equals(resp.getStatus())) {
                    clickListener.activity.messageHandler.sendEmptyMessage(1);
                    //成功后停止倒计时和禁用submit
                    if(clickListener.activity.countdownTimer != null){
                        clickListener.activity.countdownTimer.cancel();
                        // The follow-up is posted to nextButton because this code runs off the UI
                        // thread.
                        clickListener.activity.countdownTimer.activity.nextButton.post(new VerificationCountdownDisableRunnable(clickListener.activity.countdownTimer));
                    }
                }
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
