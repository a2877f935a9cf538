/*
 * Handles the back icon on the basic-info step. It hides the soft keyboard when the input method
 * is active, sets submitting, returns to role selection through a posted task and logs the event.
 */
package com.nordedex.android.search.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.nordedex.android.analytics.EventLogger;

final class BackButtonClickListener implements View.OnClickListener {

	final RegisterPage owner;

	BackButtonClickListener(final RegisterPage owner) {
		this.owner = owner;
	}
	
	public final void onClick(View v) {
		InputMethodManager imm = (InputMethodManager) owner.context.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm.isActive()) {
			imm.hideSoftInputFromWindow(owner.rootView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
		owner.submitting = true;
		// The layout swap is queued on the root view, so it runs on the UI thread after this click
		// handler returns.
		owner.rootView.post(new ShowRoleLayoutTask(owner));
		EventLogger.logRegister(owner.context, "基本信息", "Register BackButtonPressed");
	}
}
