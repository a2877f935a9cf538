/*
 * Turns handler message codes into steps on the mobile-number change screen. Code 0 shows the
 * verification-code panel and starts its countdown. Code 1 hands the entered number back to the
 * caller and closes. Codes 2 and 3 warn about a number already in use and about a wrong code.
 */
package com.nordedex.android.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.widget.Toast;

import com.nordedex.android.search.core.ActivityHandler;

final class UserMobileActiveHandler extends ActivityHandler {
	final UserMobileActiveActivity activity;

	UserMobileActiveHandler(UserMobileActiveActivity userMobileActiveActivity) {
		this.activity = userMobileActiveActivity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		// Codes other than 0 to 3 are ignored.
		default:
			break;
		case 0:
			UserMobileActiveActivity.showCodePanel(this.activity);
			UserMobileActiveActivity.startCountdown(this.activity);
			break;
		case 1: {
			// return the new number; a changed number requires a new login
			Intent intent = new Intent();
			intent.putExtra("userMobile",
					this.activity.mobileEdit.getText().toString());
			// The comparison ignores case, so relogin is false whenever the entered text equals
			// the original apart from letter case.
			intent.putExtra(
					"relogin",
					!this.activity.originalMobile
							.equalsIgnoreCase(this.activity.mobileEdit
									.getText().toString()));
			// The activity closes right after.
			this.activity.setResult(Activity.RESULT_OK, intent);
			this.activity.finish();
			break;
		}
		// Codes 2 and 3 only show a short toast.
		case 2:
			Toast.makeText(this.activity,
					this.activity.getString(R.string.baseinfo_modify_mobile_used), Toast.LENGTH_SHORT).show();
			break;
		case 3:
			Toast.makeText(this.activity,
					this.activity.getString(R.string.baseinfo_modify_verifyCode_error), Toast.LENGTH_SHORT).show();
			break;
		}
	}
}
