/*
 * Checks a mobile number off the UI thread and reports the outcome to the activity's helper as
 * messages. It first asks SearchRepository whether the number is available and who is logged in.
 * If the number is available or is the user's own, it asks a new ApiClient for a code and reads
 * validEmailOrMobile from the JSON reply. Once the attempt ends, a posted
 * MobileActiveCheckEnableRunnable re-enables the send-code button on that button's thread.
 */
package com.nordedex.android.search;

import com.nordedex.android.search.data.ApiClient;
import com.nordedex.android.search.core.SearchRepository;

import org.json.JSONObject;

/**
 * 验证手机号任务
 * </p>
 *
 */
final class MobileActiveCheckRunnable implements Runnable {

    final UserMobileActiveSendClickListener verifyClick;

    /**
     * Number entered by the user; it is compared to the user id case-insensitively.
     */
    private final String mobile;

    MobileActiveCheckRunnable(UserMobileActiveSendClickListener verifyClick, String mobile) {
        this.verifyClick = verifyClick;
        this.mobile = mobile;
    }

    /**
     * Runs on a worker thread. Message 0 means the number validated. Message 2 means the name
     * lookup was not "true" and it is not the logged-in user. A false validation sends nothing.
     */
    @Override
    public void run() {
        // name and userId are both fetched before the branch. A null userId only makes
        // equalsIgnoreCase false, so the else branch then runs unless name is "true".
        try {

            // 查询手机号状态
            String name = SearchRepository.checkMobileAvailable(verifyClick.activity, mobile);

            // 查询当前登录用户
            String userId = SearchRepository.getUserId(verifyClick.activity);

            // 判断查询结果为 true 或为当前登录用户
            if ("true".equals(name) || mobile.equalsIgnoreCase(userId)) {

                // 验证手机号
                UserMobileActiveActivity activity = verifyClick.activity;
                // A fresh client is made for each run, and checkNetwork is given the activity
                // before the request goes out.
                ApiClient client = new ApiClient();
                // setContext is static, so it applies to ApiClient as a whole, not just this
                // instance.
                ApiClient.checkNetwork(activity);
                // The raw reply is parsed as JSON below; a reply that is not JSON throws and ends
                // in the catch.
                String result = client.mobileActiveToGetCode(mobile);

                // 判断手机号是否有效
                if (new JSONObject(result).getBoolean("validEmailOrMobile")) {
                    // 手机号有效，发送消息
                    verifyClick.activity.helper.sendEmptyMessage(0);
                }
            }
            else {
                // 否则发送消息
                verifyClick.activity.helper.sendEmptyMessage(2);
            }
        }
        catch (Exception ex) {
            // Any failure, including a missing JSON key, is only logged. The button is re-posted
            // enabled either way.
            ex.printStackTrace();
        }

        // 完成请求，使按钮可用
        verifyClick.activity.sendCodeButton.post(new MobileActiveCheckEnableRunnable(this));
    }
}
