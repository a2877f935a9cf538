package com.nordedex.android.search;

import android.view.View;

/**
 * 切换面板点击监听器
 * </p>
 *
 */
final class ActivateNextClickListener implements View.OnClickListener {

    final ActivateActivity activity;

    ActivateNextClickListener(ActivateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // 切换面板
        activity.showPanel(12);

        // The activation email is sent after the panel switches to 12.
        ActivateActivity.submitActivation(activity);

    }
}
