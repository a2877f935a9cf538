/*
 * Click listener that keeps its activity and asks it to show one fixed panel each time its view is
 * clicked.
 */
package com.nordedex.android.search;

import android.view.View;

/**
 * 切换面板点击监听器
 * </p>
 *
 */
final class ActivateUsernameClickListener implements View.OnClickListener {

    /**
     * Activity whose showPanel receives every click.
     */
    final ActivateActivity activity;

    ActivateUsernameClickListener(ActivateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Switches the activity to panel 11 on every click.
        activity.showPanel(11);
    }
}
