/*
 * Drives ForgetPWDActivity's password reset steps from message codes sent by worker threads, after
 * the ActivityHandler base has seen each message. Code 1 moves to step 2 and starts the countdown.
 * Code 4, which SendActivationRunnable sends on a "true" reply, moves to step 3 and stops the
 * countdown. Code 5 shows a confirm dialog, 6 reports success and closes the screen, and 0, 2, 3
 * and 7 show notices.
 */
package com.nordedex.android.search;

import android.content.Context;
import android.os.Message;
import android.widget.Toast;

import com.nordedex.android.search.core.ActivityHandler;

final class ForgetPasswordHandler extends ActivityHandler {

	final ForgetPWDActivity activity;

	ForgetPasswordHandler(ForgetPWDActivity activity, Context context) {
        super(context);
        
        this.activity = activity;
    }

	@Override
	public final void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
        case 0:
            ForgetPWDActivity.showMailSentDialog(this.activity);
            
            break;
        case 1:
            activity.showStep(2);
            ForgetPWDActivity.startCountDown(this.activity);
            break;
        case 2:
        	Toast.makeText(this.activity, R.string.send_sms_error, Toast.LENGTH_SHORT).show();
            break;
        case 4:
        	activity.showStep(3);
            
            // The countdown may never have started, so a null timer is skipped.
            if (activity.countDownTimer != null) {
            	CodeCountDownTimer.cancelAndDisable(activity.countDownTimer);
            }
            
            break;
        case 3:
        	Toast.makeText(this.activity, R.string.message_no_register, Toast.LENGTH_SHORT).show();
            break;
        case 5:
        	ForgetPWDActivity.showConfirmDialog(this.activity);
            break;
        case 6:
            Toast.makeText(this.activity, R.string.message_reset_password_success, Toast.LENGTH_SHORT).show();
            activity.finish();
            break;
        case 7:
        	Toast.makeText(this.activity, R.string.message_reset_password_fail, Toast.LENGTH_SHORT).show();
            break;
        }
    }

}
