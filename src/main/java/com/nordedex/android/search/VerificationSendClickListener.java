/*
 * Click handler for the code submit button. It reads codeInputField on the UI thread and shows a
 * short toast when the field is empty; otherwise it hands the code to VerificationSendRunnable on
 * a new thread.
 */
package com.nordedex.android.search;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

/**
 * 提交按钮点击监听器
 * </p>
 *
 */
final class VerificationSendClickListener implements View.OnClickListener {

    final VerificationActivity activity;

    VerificationSendClickListener(VerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 验证验证码
        String code = activity.codeInputField.getText().toString();
        // The code is not trimmed, so a code made only of spaces passes this check.
        if (TextUtils.isEmpty(code)) {
            Toast.makeText(activity, activity.getString(R.string.message_4), Toast.LENGTH_SHORT).show();
        }
        else {
            // 在子线程中提交验证码
            new Thread(new VerificationSendRunnable(this, code)).start();
        }
    }
}
