/*
 * Click handler that opens VerifiEmailHelpActivity with an explicit intent started from the
 * verification activity, which is not finished and stays beneath it.
 */
package com.nordedex.android.search;

import android.content.Intent;
import android.view.View;

/**
 * 帮助按钮点击监听器
 * </p>
 *
 */
final class VerificationHelpClickListener implements View.OnClickListener {

    final VerificationActivity activity;

    VerificationHelpClickListener(VerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 打开邮箱验证帮助界面
        Intent intent = new Intent(activity, VerifiEmailHelpActivity.class);
        activity.startActivity(intent);
    }
}
