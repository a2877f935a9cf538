package com.nordedex.android.search;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

final class LoginClickListener implements View.OnClickListener {
	final ActivateActivity activity;

	LoginClickListener(ActivateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String code = activity.codeInput.getText().toString();
		// An empty code shows a short toast and starts no thread or progress dialog.
		if (TextUtils.isEmpty(code)) {
			activity.searchPanel.showToastText(activity.getString(R.string.nouser_info), Toast.LENGTH_SHORT);
		} else {
			activity.handler.showProgressMessage("", "");

			// The request runs on a new thread.
			new Thread(new LoginRunnable(this, code)).start();
		}
	}
}
