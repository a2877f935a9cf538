/*
 * Turns result codes from the BaseInfoModify tasks into UI actions after the superclass has seen
 * each message: 0 shows the email-registered toast, 1 shows success and returns, 2 shows the
 * save-email toast, 3 shows the doc card status. Other codes get no handling here.
 */
package com.nordedex.android.search;

import android.content.Context;
import android.os.Message;

import com.nordedex.android.search.core.ActivityHandler;

final class BaseInfoModifyHandler extends ActivityHandler {

	@Override
	public final void handleMessage(Message message) {
		super.handleMessage(message);
		switch (message.what) {
		case 0:
			this.activity.showToast(R.string.baseinfomodify_email_registered);
			break;
		case 1:
			BaseInfoModifyActivity.showSuccessAndReturn(this.activity);
			break;
		case 2:
			this.activity.showToast(R.string.baseinfomodify_save_email);
			break;
		case 3:
			BaseInfoModifyActivity.showDocCardStatus(this.activity);
			break;
		default:
			break;
		}
	}

	final BaseInfoModifyActivity activity;

	BaseInfoModifyHandler(BaseInfoModifyActivity baseinfomodifyactivity, Context context) {
		super(context);
		this.activity = baseinfomodifyactivity;
	}
}
