/*
 * Updates the verification screen from the messages BaseInfoVerifiLoadTask sends, after the
 * superclass handles each one. Both known codes show the loaded userProfile in the edit and doctor
 * fragments; MSG_OTHER first opens the edit panel and moves the selection indicator. Other codes
 * do nothing here.
 */
package com.nordedex.android.search;

import android.content.Context;
import android.os.Message;

import com.nordedex.android.search.core.BaseHandler;

final class BaseInfoVerifiHandler extends BaseHandler {

	@Override
	public final void handleMessage(Message message) {
		super.handleMessage(message);
		switch (message.what) {
		case BaseInfoVerifiActivity.MSG_DOCTOR:
			this.activity.editFragment.showInfo(this.activity.userProfile);
			this.activity.doctorFragment.bindRecord(this.activity.userProfile);
			break;
		case BaseInfoVerifiActivity.MSG_OTHER:
			this.activity.showEditPanel();
			// The indicator goes to half the screen width, for example 1080 gives 540; integer
			// division drops the half for an odd width.
			int screenWidth = this.activity.handler.getScreenWidth();
			this.activity.selectFragment.moveIndicatorTo(screenWidth / 2);
			this.activity.editFragment.showInfo(this.activity.userProfile);
			this.activity.doctorFragment.bindRecord(this.activity.userProfile);
			break;
		default:
			break;
		}
	}

	final BaseInfoVerifiActivity activity;

	BaseInfoVerifiHandler(BaseInfoVerifiActivity baseinfoverifiactivity, Context context) {
		super(context);
		this.activity = baseinfoverifiactivity;
	}
}
