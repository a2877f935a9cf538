/*
 * UI-thread handler for the verification screen that turns message codes into actions. Code 0
 * shows the confirm dialog, 1 finishes the activity, and 2 shows a toast with the activateMess
 * string from the message bundle. Other codes are ignored.
 */
package com.nordedex.android.search;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * 验证处理器
 */
final class VerificationHandler extends Handler {

    final VerificationActivity activity;

    VerificationHandler(VerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // 显示激活成功对话框
                VerificationActivity.showConfirmDialog(activity);
                break;
            case 1:
                // 验证成功，关闭界面
                activity.finish();
                break;
            // This is the last case, so no break is needed.
            case 2:
                Bundle bundle = msg.getData();
                // 显示返回信息
                Toast.makeText(activity, bundle.getString("activateMess"), Toast.LENGTH_SHORT).show();
        }
    }
}
