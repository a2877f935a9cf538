/*
 * Routes ActivateActivity's message codes to its static UI helpers: 3 shows the notice dialog, 4
 * shows the done layout and 5 fills in user info.
 */
package com.nordedex.android.search;

import android.content.Context;
import android.os.Message;

import com.nordedex.android.search.core.ActivityHandler;

final class ActivateHandler extends ActivityHandler {

	final ActivateActivity activity;

	ActivateHandler(ActivateActivity activity, Context context) {
        super(context);

        this.activity = activity;
    }

	@Override
	public final void handleMessage(Message message) {
        // The ActivityHandler base sees every message before the switch; codes other than 3, 4 and
        // 5 get no extra handling here.
        super.handleMessage(message);

        switch (message.what) {
        case 3:
            ActivateActivity.showNoticeDialog(this.activity);

            break;
        case 4:
            ActivateActivity.showDoneLayout(this.activity);

            break;
        case 5:
            ActivateActivity.fillUserInfo(this.activity);

            break;
        }
    }

}
