package com.nordedex.android.search.ui;

import android.view.View;

import com.nordedex.android.analytics.EventLogger;
import com.nordedex.android.search.R;

final class StudentSubmitClickListener implements View.OnClickListener {

	final RegisterPage owner;

	StudentSubmitClickListener(final RegisterPage owner) {
		this.owner = owner;
	}
	
	/**
	 * Validates first, then disables the button before starting the background submit. Message 1
	 * to RegisterPageHandler enables it again.
	 */
	public final void onClick(View v) {
		EventLogger.logRegister(owner.context, "学生信息", "Register SubmitButtonPressed");
		boolean validInfo = owner.validateSubmitForm();
		if (validInfo) {
			// 防止连续点击
			owner.studentSubmitButton.setEnabled(false);
			// 显示注册中
			owner.callback.showProgressMessage(null, owner.context.getString(R.string.registering));
			new Thread(new SubmitRegisterRunnable(owner)).start();
		}
	}
}
