/*
 * Walks the user through password recovery across three layouts, of which showStep shows one at a
 * time. Step one takes the account, pre-filled from the launching intent, and sends a code by
 * email or SMS on a background thread. The next button is disabled while a send task runs. A
 * single CodeCountDownTimer paces resends and is cancelled when the flow restarts or returns to
 * step one. Dialogs confirm the mail was sent or ask whether to resend, and the code field is
 * limited to 6 characters.
 */
package com.nordedex.android.search;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nordedex.android.imdview.ImdBoldTextView;
import com.nordedex.android.search.core.ActivityHandler;
import com.nordedex.android.utils.TextUtil;

/**
 * 忘记密码
 * 
 */

public class ForgetPWDActivity extends Activity {

	private ImdBoldTextView titleView;
	private TextView hintView;
	EditText accountInput;
	Button nextButton;
	ImageView clearButton;

	TextView codeHint;
	EditText codeInput;
	Button checkCodeButton;
	private ImdBoldTextView resendTitle;

	EditText newPasswordInput;
	EditText confirmInput;
	Button submitButton;

	private RelativeLayout stepOneLayout;
	private RelativeLayout stepTwoLayout;
	private RelativeLayout stepThreeLayout;

	ImageView backButton;
	ImageView closeButton;

	/**
	 * At most one countdown runs, because startCountDown and backToStepOne cancel the previous one
	 * through cancelAndDisable.
	 */
	CodeCountDownTimer countDownTimer;

	ActivityHandler handler = new ForgetPasswordHandler(this, this);

	/**
	 * Values other than 1, 2 and 3 leave all three layouts unchanged.
	 */
	final void showStep(int step) {
		switch (step) {
		case 1:
			stepOneLayout.setVisibility(View.VISIBLE);
			stepTwoLayout.setVisibility(View.GONE);
			stepThreeLayout.setVisibility(View.GONE);
			break;
		case 2:
			stepOneLayout.setVisibility(View.GONE);
			stepTwoLayout.setVisibility(View.VISIBLE);
			stepThreeLayout.setVisibility(View.GONE);
			break;
		case 3:
			stepOneLayout.setVisibility(View.GONE);
			stepTwoLayout.setVisibility(View.GONE);
			stepThreeLayout.setVisibility(View.VISIBLE);
			break;
		}

	}

	static void showMailSentDialog(ForgetPWDActivity activity) {
		// The message wraps the entered account between two fixed text parts; the positive button
		// goes to FinishDialogClickListener.
		String message = "\u90ae\u4ef6\u5df2\u53d1\u9001\uff0c\u8bf7\u5c3d\u5feb\u767b\u5f55"
				+ activity.accountInput.getText().toString()
				+ "\u67e5\u6536\u90ae\u4ef6\uff0c\u627e\u56de\u5bc6\u7801\u3002";
		new AlertDialog.Builder(activity).setMessage(message)
				.setPositiveButton(R.string.mail_sent_ok, new FinishDialogClickListener(activity))
				.create().show();
	}

	static void sendByEmail(ForgetPWDActivity activity, String account) {
		// An invalid address only gets a toast. The next button is disabled before the thread
		// starts, so a second tap cannot send again while EmailSendTask runs.
		if (TextUtil.isEmail(account)) {
			activity.nextButton.setEnabled(false);
			new Thread(new EmailSendTask(activity, account)).start();
		} else {
			Toast.makeText(activity, activity.getString(R.string.invalid_email), Toast.LENGTH_SHORT).show();
		}
	}

	// Restarts the verification code countdown
	static void startCountDown(ForgetPWDActivity activity) {
		if (activity.countDownTimer != null) {
			CodeCountDownTimer.cancelAndDisable(activity.countDownTimer);
		}
		activity.countDownTimer = new CodeCountDownTimer(activity);
		activity.countDownTimer.start();
	}

	static void sendBySms(ForgetPWDActivity activity, String account) {
		// Follows sendByEmail, but checks for a phone number and sends through MobileSendTask.
		if (TextUtil.isPhoneNumber(account)) {
			activity.nextButton.setEnabled(false);
			new Thread(new MobileSendTask(activity, account)).start();
		} else {
			Toast.makeText(activity, activity.getString(R.string.invalid_phone), Toast.LENGTH_SHORT).show();
		}
	}

	static void showConfirmDialog(ForgetPWDActivity activity) {
		// The positive button goes to ResendDialogClickListener and the negative one to
		// ClearTextDialogClickListener.
		new AlertDialog.Builder(activity).setTitle(R.string.confirm_title).setMessage(R.string.confirm_message)
				.setPositiveButton(R.string.confirm_ok, new ResendDialogClickListener(activity))
				.setNegativeButton(R.string.confirm_cancel, new ClearTextDialogClickListener(activity))
				.create().show();
	}

	// Clears the code, stops the countdown and returns to the first step
	static void backToStepOne(ForgetPWDActivity activity) {
		// Clearing the code first means a later return to step two starts with an empty field.
		activity.codeInput.setText(null);
		if (activity.countDownTimer != null) {
			CodeCountDownTimer.cancelAndDisable(activity.countDownTimer);
		}
		activity.showStep(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.forgetpwd);

		stepOneLayout = (RelativeLayout) findViewById(R.id.stepone);
		stepTwoLayout = (RelativeLayout) findViewById(R.id.steptwo);
		stepThreeLayout = (RelativeLayout) findViewById(R.id.stepthree);

		backButton = (ImageView) findViewById(R.id.forgetback);
		titleView = (ImdBoldTextView) findViewById(R.id.forgettitle);
		hintView = (TextView) findViewById(R.id.forgethint);
		accountInput = (EditText) findViewById(R.id.accountinput);
		nextButton = (Button) findViewById(R.id.nextbutton);
		clearButton = (ImageView) findViewById(R.id.forgetclear);
		codeInput = (EditText) findViewById(R.id.codeinput);
		codeHint = (TextView) findViewById(R.id.codehint);
		checkCodeButton = (Button) findViewById(R.id.resendbutton);
		resendTitle = (ImdBoldTextView) findViewById(R.id.resendtitle);

		closeButton = (ImageView) findViewById(R.id.closeactivation);
		newPasswordInput = (EditText) findViewById(R.id.newpasswordinput);
		confirmInput = (EditText) findViewById(R.id.confirminput);
		submitButton = (Button) findViewById(R.id.forgetsubmit);

		backButton.setOnTouchListener(new ForgetPwdImageTouchListener(this));
		backButton.setOnClickListener(new ForgetPwdCloseClickListener(this));

		nextButton.setOnTouchListener(new ForgetPwdSendButtonTouchListener(
				this));
		nextButton.setOnClickListener(new ForgetPwdSendClickListener(this));

		checkCodeButton.setOnTouchListener(new ButtonBackgroundTouchListener(this));
		checkCodeButton.setOnClickListener(new SendActivationClickListener(this));

		clearButton.setOnTouchListener(new ForgetPwdIconTouchListener(this));
		clearButton.setOnClickListener(new ResendClickListener(this));

		closeButton.setOnTouchListener(new ResetBackgroundTouchListener(this));
		closeButton.setOnClickListener(new ForgetPwdResetClickListener(this));

		submitButton.setOnTouchListener(new ForgetPwdButtonTouchListener(this));
		submitButton.setOnClickListener(new ForgetPwdSubmitClickListener(this));

		Intent intent = this.getIntent();
		String account = intent.getStringExtra("accountInfo");
		// The accountInfo extra pre-fills the first step; a missing extra leaves the field empty.
		accountInput.setText(account);

		showStep(1);

		titleView.setText(R.string.menu_activation);
		hintView.setText(R.string.forget_pwd_input_hint);

		nextButton.setText(R.string.next_step);
		nextButton.setEnabled(true);
		accountInput.setHint("");
		// Plain text input with no hint, so either an email address or a phone number can be
		// typed.
		accountInput.setInputType(InputType.TYPE_CLASS_TEXT);

		checkCodeButton.setText(R.string.next_step);
		resendTitle.setText(R.string.menu_activation);

		InputFilter[] filters = { new InputFilter.LengthFilter(6) };
		codeInput.setFilters(filters);
	}
}
