package com.nordedex.android.search;

import android.content.DialogInterface;

/**
 * 对话框按钮点击监听器
 * </p>
 *
 */
final class VerificationDialogClickListener implements DialogInterface.OnClickListener {

    final VerificationActivity activity;

    VerificationDialogClickListener(VerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // Switches to step 2 and restarts the countdown before the dialog is dismissed.
        activity.showStep(2);

        VerificationActivity.restartCountdown(activity);

        dialog.dismiss();
    }
}
