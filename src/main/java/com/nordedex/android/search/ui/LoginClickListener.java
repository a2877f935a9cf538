/*
 * On a click of the settings login entry, logs the event, opens the login page through the host
 * callback and sets LoginView's mode back to its default.
 */
package com.nordedex.android.search.ui;

import android.view.View;

import com.nordedex.android.analytics.EventLogger;

final class LoginClickListener implements View.OnClickListener {

    final AccountPanel owner;

    LoginClickListener(AccountPanel accountPanel) {
        this.owner = accountPanel;
    }

    @Override
    public final void onClick(View view) {
        EventLogger.logSettings(this.owner.context, "\u5e10\u6237\u7ba1\u7406", " To 登录页面");
        this.owner.controller.callback.loginWithTitle(null, null, null);
        // The mode is set after the login page has been requested.
        LoginView.currentMode = LoginView.modeDefault;
    }
}
