/*
 * Background task that sends the mobile number and the entered code to ApiClient.activateMobile,
 * then reports to the activity's helper handler. A reply equal to "true", ignoring case, sends
 * message 1 and stops any running countdown. Any other reply sends message 3. Exceptions are
 * printed and produce no message.
 */
package com.nordedex.android.search;

import android.text.TextUtils;
import android.util.Log;

import com.nordedex.android.search.data.ApiClient;

/**
 * 验证手机任务
 * </p>
 *
 */
final class PhoneVerifyRunnable implements Runnable {

    final PhoneVerifyClickListener clickListener;

    private final String code;

    PhoneVerifyRunnable(PhoneVerifyClickListener clickListener, String code) {
        this.clickListener = clickListener;
        this.code = code;
    }

    @Override
    public void run() {
        try {
            // 验证手机号
            UserMobileActiveActivity activity = clickListener.activity;
            // The mobile field is read on the worker thread, after the click, so it holds whatever
            // the field contains at that moment.
            String mobile = clickListener.activity.mobileEdit.getText().toString();
            ApiClient client = new ApiClient();
            ApiClient.checkNetwork(activity);
            String activate = client.activateMobile(mobile, code);

            // An empty reply becomes null, so the log shows "null" and the comparison below fails,
            // which sends message 3.
            if (!TextUtils.isEmpty(activate)) {}
            else
                activate = null;

            Log.i("verifyPhoneBtn", String.valueOf(activate));

            if ("true".equalsIgnoreCase(activate)) {
                // 验证成功，发送消息
                clickListener.activity.helper.sendEmptyMessage(1);

                // 验证成功后停止倒计时并禁用按钮
                if(clickListener.activity.countdownTask != null){
                    clickListener.activity.countdownTask.cancel();
                    // cancel stops further ticks; the button disable is posted because this code
                    // runs off the UI thread.
                    clickListener.activity.countdownTask.activity.submitButton.post(new CountdownDisableRunnable(clickListener.activity.countdownTask));
                }
            }
            else {
                // 验证失败，发送消息
                clickListener.activity.helper.sendEmptyMessage(3);
            }
        }
        catch (Exception ex) {
            // Network and search failures are only logged, so no message is sent. checkNetwork
            // throws its SearchException undeclared.
            ex.printStackTrace();
        }

    }
}
