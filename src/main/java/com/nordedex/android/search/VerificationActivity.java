/*
 * Drives a four-step verification screen. onCreate binds the views, gives the buttons and images a
 * touch listener and a click listener each, creates a SearchPanel, and picks the first step from
 * the activateStatus extra. The listener classes call back into the package-level fields and
 * static helpers here, so those members are the state they share. The activity registers itself
 * with AppLifecycleHelper in onCreate and removes itself in onDestroy, and the back key walks back
 * through the steps before finishing.
 */
package com.nordedex.android.search;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nordedex.android.search.core.AppLifecycleHelper;
import com.nordedex.android.search.core.SearchPanel;
import com.nordedex.android.search.core.SearchRepository;
import com.nordedex.android.utils.TextUtil;

/**
 * Walks the user through four step panels, of which showStep keeps exactly one visible. A
 * VerificationCountdownTimer in countdownTimer is restarted or cancelled as the steps change.
 */
public class VerificationActivity extends Activity {

	/**
	 * Clears the typed code and cancels the countdown, if one was ever created, before showing
	 * step 1; the null check covers the case where restartCountdown has not yet run.
	 */
	final void resetToFirstStep() {
		this.codeInputField.setText("");
		if (this.countdownTimer != null) {
			VerificationCountdownTimer.cancelTimer(this.countdownTimer);
		}
		showStep(1);
	}

	/**
	 * Shows the panel for step 1 to 4 and hides the other three; any other value falls to default
	 * and leaves every panel's visibility as it was.
	 */
	final void showStep(int step) {
		switch (step) {
		case 1:
			this.stepOneLayout.setVisibility(View.VISIBLE);
			this.stepTwoLayout.setVisibility(View.GONE);
			this.stepThreeLayout.setVisibility(View.GONE);
			this.stepFourLayout.setVisibility(View.GONE);
			break;
		case 2:
			this.stepOneLayout.setVisibility(View.GONE);
			this.stepTwoLayout.setVisibility(View.VISIBLE);
			this.stepThreeLayout.setVisibility(View.GONE);
			this.stepFourLayout.setVisibility(View.GONE);
			break;
		case 3:
			this.stepOneLayout.setVisibility(View.GONE);
			this.stepTwoLayout.setVisibility(View.GONE);
			this.stepThreeLayout.setVisibility(View.VISIBLE);
			this.stepFourLayout.setVisibility(View.GONE);
			break;
		case 4:
			this.stepOneLayout.setVisibility(View.GONE);
			this.stepTwoLayout.setVisibility(View.GONE);
			this.stepThreeLayout.setVisibility(View.GONE);
			this.stepFourLayout.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}

	/**
	 * Builds a dialog with only a positive button. That button hands off to
	 * VerificationDialogClickListener.
	 */
	static void showConfirmDialog(VerificationActivity activity) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(R.string.verification_dl_title);
		builder.setMessage(R.string.verification_dl_content);
		builder.setPositiveButton(R.string.verification_dl_btn, new VerificationDialogClickListener(activity));
		builder.create().show();
	}

	/** Shows a toast and returns false when the input is empty or malformed. */
	static boolean checkInput(VerificationActivity activity, String s) {
		// Emptiness is checked before format, so an empty string gets the phone_null toast and
		// never reaches TextUtil.isPhoneNumber.
		boolean valid = false;
		if (TextUtils.isEmpty(s)) {
			Toast.makeText(activity, activity.getResources().getString(R.string.activate_toast_phone_null), Toast.LENGTH_SHORT).show();
		} else if (!TextUtil.isPhoneNumber(s)) {
			Toast.makeText(activity, activity.getResources().getString(R.string.activate_toast_phone_error), Toast.LENGTH_SHORT).show();
		} else {
			valid = true;
		}
		return valid;
	}

	/**
	 * Cancels the previous timer before building a new one, so only the newest
	 * VerificationCountdownTimer is referenced; each call starts a fresh countdown.
	 */
	static void restartCountdown(VerificationActivity activity) {
		if (activity.countdownTimer != null) {
			VerificationCountdownTimer.cancelTimer(activity.countdownTimer);
		}
		activity.countdownTimer = new VerificationCountdownTimer(activity);
		activity.countdownTimer.start();
	}

	@Override
	public void finish() {
		super.finish();
		// Clearing verificationHelper after super.finish means any code reading it once the
		// activity has finished sees null.
		this.verificationHelper = null;
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.verification);
		// Each findViewById result is cast to the widget type these fields expect, so a view of
		// another type under the same id would fail here with a ClassCastException.
		this.stepOneLayout = ((RelativeLayout) findViewById(R.id.stepOne));
		this.stepTwoLayout = ((RelativeLayout) findViewById(R.id.stepTwo));
		this.closeImage = ((ImageView) findViewById(R.id.step2Close));
		this.mobileEditText = ((EditText) findViewById(R.id.mailEdit));
		this.submitButton = ((Button) findViewById(R.id.submitEmail));
		this.codeInputField = ((EditText) findViewById(R.id.codeNumber));
		this.nextButton = ((Button) findViewById(R.id.nextButton));
		this.resendImage = ((ImageView) findViewById(R.id.helpIcon2));
		this.hintText = ((TextView) findViewById(R.id.hintText));
		this.stepThreeLayout = ((RelativeLayout) findViewById(R.id.stepThree));
		this.cancelImage = ((ImageView) findViewById(R.id.step3Cancel));
		this.confirmButton = ((Button) findViewById(R.id.verifiedButton));
		this.stepFourLayout = ((RelativeLayout) findViewById(R.id.stepFour));
		this.backImage = ((ImageView) findViewById(R.id.step4Close));
		this.statusText = ((TextView) findViewById(R.id.step4Status));
		this.retryButton = ((Button) findViewById(R.id.verificationRetry));
		// Each of these views gets a touch listener and a separate click listener, and the click
		// listener carries the action for that view.
		this.closeImage.setOnTouchListener(new VerificationCloseTouchListener(this));
		this.closeImage.setOnClickListener(new VerificationCloseClickListener(this));
		this.mobileEditText.setOnFocusChangeListener(new VerificationMobileFocusListener(this));
		this.submitButton.setOnTouchListener(new VerificationSubmitTouchListener(this));
		this.submitButton.setOnClickListener(new VerificationSubmitClickListener(this));
		this.nextButton.setOnTouchListener(new VerificationNextTouchListener(this));
		this.nextButton.setOnClickListener(new VerificationSendClickListener(this));
		this.resendImage.setOnTouchListener(new VerificationResendTouchListener(this));
		this.resendImage.setOnClickListener(new VerificationResendClickListener(this));
		this.cancelImage.setOnTouchListener(new VerificationCancelTouchListener(this));
		this.cancelImage.setOnClickListener(new VerificationFinishClickListener(this));
		this.confirmButton.setOnTouchListener(new VerificationConfirmTouchListener(this));
		this.confirmButton.setOnClickListener(new VerificationSendMailClickListener(this));
		this.backImage.setOnTouchListener(new VerificationBackTouchListener(this));
		this.backImage.setOnClickListener(new VerificationBackClickListener(this));
		this.retryButton.setOnTouchListener(new VerificationRetryTouchListener(this));
		this.retryButton.setOnClickListener(new VerificationHelpClickListener(this));
		this.verificationHelper = new SearchPanel(this);
		// Status 1 shows the user id and jumps to step 3, and status 2 shows step 1; the default
		// -1 or any other value calls showStep nowhere, so the panels keep the visibility given in
		// the layout.
		int status = getIntent().getIntExtra("activateStatus", -1);
		if (status == 1) {
			this.statusText.setText(SearchRepository.getUserId(this));
			showStep(3);
		} else if (status == 2) {
			showStep(1);
		}
		// The getInstance result is discarded; addActivity is a static call on the class.
		AppLifecycleHelper.getInstance();
		AppLifecycleHelper.addActivity(this);
	}

	@Override
	protected void onDestroy() {
		AppLifecycleHelper.getInstance();
		AppLifecycleHelper.removeActivity(this);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is taken in every case: step 2 returns to step 1 through resetToFirstStep, step 4
		// returns to step 3, and any other visible step finishes the activity. Other keys go to
		// the superclass, whose result is returned.
		boolean result = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (this.stepTwoLayout.getVisibility() == View.VISIBLE) {
				resetToFirstStep();
			} else if (this.stepFourLayout.getVisibility() == View.VISIBLE) {
				showStep(3);
			} else {
				finish();
			}
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	@Override
	protected void onNewIntent(Intent intent) {
		// setIntent makes later getIntent calls return the new intent; the activateStatus choice
		// made in onCreate is not rerun here.
		super.onNewIntent(intent);
		setIntent(intent);
	}

	ImageView backImage;
	ImageView cancelImage;
	ImageView closeImage;
	private Button confirmButton;
	EditText codeInputField;
	private RelativeLayout stepFourLayout;
	private TextView statusText;
	private RelativeLayout stepOneLayout;
	private RelativeLayout stepThreeLayout;
	private RelativeLayout stepTwoLayout;
	/**
	 * Built during field initialisation with this activity, before onCreate runs.
	 */
	Handler messageHandler = new VerificationHandler(this);
	Button nextButton;
	SearchPanel verificationHelper;
	ImageView resendImage;
	EditText mobileEditText;
	TextView hintText;
	Button submitButton;
	Button retryButton;
	/**
	 * Null until restartCountdown first runs, which is why resetToFirstStep and restartCountdown
	 * both check it before cancelling.
	 */
	VerificationCountdownTimer countdownTimer;

}
