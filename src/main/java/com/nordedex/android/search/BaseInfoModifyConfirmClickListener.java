package com.nordedex.android.search;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

final class BaseInfoModifyConfirmClickListener implements View.OnClickListener {

	@Override
	public final void onClick(View view) {
		boolean canProceed = false;
		// Empty input only shows a toast.
		if (!TextUtils.isEmpty(this.activity.inputText.getText())) {
			// A real name returns a result only when validateName passes. Email and doc card
			// start their own checks and return nothing here. Any other key returns at once.
			if (this.activity.extraKey == BaseInfoModifyActivity.KEY_REAL_NAME) {
				if (BaseInfoModifyActivity.validateName(this.activity)) {
					canProceed = true;
				}
			} else if (this.activity.extraKey == BaseInfoModifyActivity.KEY_USER_EMAIL) {
				BaseInfoModifyActivity.submitEmail(this.activity);
			} else if (this.activity.extraKey == BaseInfoModifyActivity.KEY_DOC_CARD) {
				BaseInfoModifyActivity.submitDocCard(this.activity);
			} else {
				canProceed = true;
			}
			if (canProceed) {
				this.activity.returnResult();
			}
		} else {
			Toast.makeText(this.activity, R.string.baseinfomodify_emptytext_error, Toast.LENGTH_SHORT).show();
		}
	}

	final BaseInfoModifyActivity activity;

	BaseInfoModifyConfirmClickListener(BaseInfoModifyActivity baseinfomodifyactivity) {
		super();
		this.activity = baseinfomodifyactivity;
	}
}
