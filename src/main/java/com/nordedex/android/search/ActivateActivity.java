/*
 * Runs the account activation screens: the user's profile is loaded away from the UI thread, the
 * username and email are filled in, and the user moves between a main scroll view, a step panel
 * and a success panel. loadProfile hands a non-empty profile to the handler as message 5, and
 * submitActivation opens a progress dialog before starting its sending thread. The back key walks
 * these panels backwards before closing. The activity is registered with AppLifecycleHelper in
 * onCreate and removed again in finish.
 */
package com.nordedex.android.search;

import android.app.Activity;
import android.app.AlertDialog;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.nordedex.android.error.ApiException;
import com.nordedex.android.auth.db.AuthDbHelper;
import com.nordedex.android.a.model.UserInfo;
import com.nordedex.android.search.core.SearchRepository;
import com.nordedex.android.search.core.AppLifecycleHelper;
import com.nordedex.android.search.core.ActivityHandler;
import com.nordedex.android.search.core.SearchException;
import com.nordedex.android.search.core.SearchPanel;
import com.nordedex.android.search.data.ApiClient;
import com.nordedex.android.search.data.AppDataStore;
import com.nordedex.android.utils.TextUtil;

public class ActivateActivity extends Activity {
	/* Ui */
	private RelativeLayout successLayout;
	/**
	 * stepLayout, successLayout and scrollView are the three top-level panels, and showPanel makes
	 * exactly one of them visible.
	 */
	private RelativeLayout stepLayout;
	private LinearLayout mainLayout;
	private ScrollView scrollView;

	LinearLayout userInfoLayout;
	/**
	 * inputLayout and activateLayout are alternate views inside the step panel; resetInput and
	 * onKeyDown swap them.
	 */
	RelativeLayout inputLayout;
	/**
	 * verifyLayout gives way to doneLayout in showDoneLayout.
	 */
	RelativeLayout verifyLayout;
	RelativeLayout activateLayout;
	RelativeLayout doneLayout;

	ImageView closeIcon;
	/* Username button */
	Button usernameButton;
	Button emailButton;
	ImageView retryIcon;
	ImageView resetIcon;

	EditText newNameInput;
	EditText codeInput;
	EditText emailInput;

	Button submitButton;

	Button submitNameButton;
	Button retryButton;
	Button loginButton;

	Button finishButton;

	ImageView showStepIcon;
	ImageView toggleIcon;

	TextView hintText;
	TextView resultText;

	/* Handler handle cross thread event */
	ActivityHandler handler = new ActivateHandler(this, this);
	/* Countdown timer for check the code */
	ActivateCountdownTimer countdownTimer;
	/* Search core*/
	SearchPanel searchPanel;
	/* User Profile */
	UserInfo userProfile;
	/* Stops a running countdown and starts a new one */
	static void restartCountdown(ActivateActivity activity) {
		// The previous timer is cancelled before the field is overwritten, so the old instance is
		// not lost while it may still be running.
		if(activity.countdownTimer != null) {
			ActivateCountdownTimer.cancelTimer(activity.countdownTimer);
		}
		activity.countdownTimer = new ActivateCountdownTimer(activity);
		activity.countdownTimer.start();
	}
	/**
	 * Returns the step panel to its input view with an empty code field and stops any pending
	 * countdown; onKeyDown uses it to step back from the activate view.
	 */
	final void resetInput() {
		inputLayout.setVisibility(View.VISIBLE);
		activateLayout.setVisibility(View.GONE);
		codeInput.setText("");
		// The timer is null until restartCountdown has run at least once.
		if(countdownTimer != null) {
			ActivateCountdownTimer.cancelTimer(countdownTimer);
		}
	}
	final void showPanel(int panelNumber) {
		// Panel numbers: 10 shows the scroll view, 11 the step panel and 12 the success panel; any
		// other value changes nothing. onCreate starts on 10.
		switch(panelNumber) {
		case 10:
			scrollView.setVisibility(View.VISIBLE);
			stepLayout.setVisibility(View.GONE);
			successLayout.setVisibility(View.GONE);
			break;
		case 11:
			scrollView.setVisibility(View.GONE);
			stepLayout.setVisibility(View.VISIBLE);
			successLayout.setVisibility(View.GONE);
			break;
		case 12:
			scrollView.setVisibility(View.GONE);
			stepLayout.setVisibility(View.GONE);
			successLayout.setVisibility(View.VISIBLE);
			break;
		}
	}
	static void showNoticeDialog(ActivateActivity activity) {
		// A one-button notice dialog built from string resources; what happens on OK is up to
		// ActivateDialogOkListener.
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(R.string.activate_dl_title);
		builder.setMessage(R.string.activate_dl_content);
		builder.setPositiveButton(R.string.activate_dl_ok, new ActivateDialogOkListener(activity));
		builder.create().show();
	}
	static boolean validateUsername(ActivateActivity activity, String username) {
		boolean valid = false;
		// Empty input and malformed input get different toasts. Only a username passing
		// TextUtil.isPhoneNumber returns true.
		if(TextUtils.isEmpty(username)) {
			// For example, a null or empty string shows the null-phone toast and returns false,
			// while text that is not a phone number shows the error toast.
			activity.searchPanel.showToastText(activity.getString(R.string.activate_toast_phone_null), Toast.LENGTH_SHORT);
		} else if(!TextUtil.isPhoneNumber(username)) {
			activity.searchPanel.showToastText(activity.getString(R.string.activate_toast_phone_error), Toast.LENGTH_SHORT);
		} else {
			valid = true;
		}
		return valid;
	}
	static void showDoneLayout(ActivateActivity activity) {
		// The done view echoes whatever is currently in the email input, which fillUserInfo may
		// have prefilled from the profile.
		activity.verifyLayout.setVisibility(View.GONE);
		activity.doneLayout.setVisibility(View.VISIBLE);
		activity.resultText.setText(activity.emailInput.getText());
	}
	static void fillUserInfo(ActivateActivity activity) {
		// Expects userProfile to be set, as loadProfile does before sending message 5. A missing
		// username leaves the username views untouched; a missing email hides the whole user info
		// block, although the username views are still set.
		String username = activity.userProfile.getUsername();
		String email = activity.userProfile.getEmail();
		if(!TextUtils.isEmpty(username)) {
			activity.usernameButton.setText(username);
			activity.newNameInput.setText(username);
		}
		if(!TextUtils.isEmpty(email)) {
			activity.emailButton.setText(email);
			activity.emailInput.setText(email);
			activity.resultText.setText(email);
		} else {
			activity.userInfoLayout.setVisibility(View.GONE);
		}
	}
	static void loadProfile(ActivateActivity activity) {
		try {
			// userProfile is assigned even when the profile is empty, but only a non-empty one
			// triggers message 5, so an empty profile leaves the views as they are.
			activity.userProfile = SearchRepository.getUserInfo(activity);
			// A loaded profile is passed on as message 5, whose handler fills the user info on the
			// UI thread.
			if(!activity.userProfile.isEmpty()) {
				activity.handler.sendEmptyMessage(5);
			}
		} catch(SearchException e) {
			activity.searchPanel.showResponseError(e, activity);
		} catch(ApiException e) {
			activity.searchPanel.showErrorMessage(activity);
			e.printStackTrace();
		}
	}
	static void submitActivation(ActivateActivity activity) {
		// The progress dialog opens on the calling thread before ActivateSendEmailRunnable starts,
		// so it is already showing while the request runs.
		activity.searchPanel.showProgressDialog(null, null);
		new Thread(new ActivateSendEmailRunnable(activity)).start();
	}
	static void saveUsernameAndFinish(ActivateActivity activity) {
		try {
			// Only a current username that is a phone number is renamed; otherwise, or when the
			// new name equals the old one, nothing is stored and the activity just finishes.
			String oldName = activity.usernameButton.getText().toString().trim();
			if(TextUtil.isPhoneNumber(oldName)) {
				String newName = activity.newNameInput.getText().toString();
				if(!oldName.equals(newName)) {
					// The new name goes to the hint text, queued on the UI thread through the button.
					activity.usernameButton.post(new SetTextRunnable(activity, newName));
					// The stored current username is switched only if it was the old name, so a
					// different stored name is left unchanged.
					if(AppDataStore.getCurrentUsername(activity).equals(oldName)) {
						new AppDataStore();
						AppDataStore.setCurrentUsername(activity, newName);
					}
					try {
						// The auth_info row is renamed with bound arguments (new name, then old
						// name), the database is closed even if the update throws, and then the
						// auth info is synced. Any failure in this block is printed and sets
						// IApp.databaseError instead of stopping the finish.
						SQLiteDatabase database = new AuthDbHelper(activity).getReadableDatabase();
						String[] args = {newName, oldName};
						try {
							database.execSQL("update auth_info set username=? where username = ?", args);
						} finally {
							database.close();
						}
						new ApiClient().syncAuthInfo(activity);
					} catch(Exception e) {
						e.printStackTrace();
						IApp.databaseError = true;
					}
				}
			}
		} catch(NumberFormatException e) {
			// ignored, the activity is closed anyway
		}
		activity.finish();
	}
	@Override
	public void finish() {
		// Drops the search panel reference and removes this activity from AppLifecycleHelper
		// before the platform finish runs.
		searchPanel = null;
		AppLifecycleHelper.getInstance();
		AppLifecycleHelper.removeActivity(this);
		super.finish();
	}
	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activate);
		mainLayout = (LinearLayout) findViewById(R.id.layout_activate);
		scrollView = (ScrollView) findViewById(R.id.activate_scrollView);
		userInfoLayout = (LinearLayout) findViewById(R.id.activate_userinfo);
		closeIcon = (ImageView) findViewById(R.id.activate_close_icon);
		usernameButton = (Button) findViewById(R.id.activate_username_button);
		emailButton = (Button) findViewById(R.id.activate_email_button);
		finishButton = (Button) findViewById(R.id.activate_finish_button);

		stepLayout = (RelativeLayout) findViewById(R.id.activate_step);
		retryIcon = (ImageView) findViewById(R.id.activate_retry_icon);
		newNameInput = (EditText) findViewById(R.id.activate_new_name_input);
		submitNameButton = (Button) findViewById(R.id.activate_submit_button);

		codeInput = (EditText) findViewById(R.id.activate_code_input);

		loginButton = (Button) findViewById(R.id.activate_login_button);

		inputLayout = (RelativeLayout) findViewById(R.id.activate_input);
		activateLayout = (RelativeLayout) findViewById(R.id.activate_active);

		hintText = (TextView) findViewById(R.id.activate_hint_text);
		resetIcon = (ImageView) findViewById(R.id.activate_reset_icon);

		successLayout = (RelativeLayout) findViewById(R.id.layout_activate_success);
		verifyLayout = (RelativeLayout) findViewById(R.id.activate_verify);
		showStepIcon = (ImageView) findViewById(R.id.activate_show_step_icon);
		emailInput = (EditText) findViewById(R.id.activate_old_name_input);
		retryButton = (Button) findViewById(R.id.activate_retry_login_button);

		doneLayout = (RelativeLayout) findViewById(R.id.activate_done);
		toggleIcon = (ImageView) findViewById(R.id.activate_toggle_icon);
		resultText = (TextView) findViewById(R.id.activate_result_text);
		submitButton = (Button) findViewById(R.id.activate_submit_button_temp);

		// searchPanel is created before the background thread starts, since loadProfile and
		// validateUsername show their toasts and errors through it.
		searchPanel = new SearchPanel(this);

		showPanel(10);

		new Thread(new ActivateLoadProfileTask(this)).start();
		
		finishButton.setOnTouchListener(new ActivateButtonTouchListener(this));
		finishButton.setOnClickListener(new ActivateFinishClickListener(this));
		
		closeIcon.setOnTouchListener(new ActivateCloseTouchListener(this));
		closeIcon.setOnClickListener(new ActivateCloseClickListener (this));
		usernameButton.setOnTouchListener(new ActivateTouchListener(this));
		usernameButton.setOnClickListener(new ActivateUsernameClickListener(this));
		emailButton.setOnClickListener(new ActivateNextClickListener(this));
		emailButton.setOnTouchListener(new TouchBackgroundListener(this));
		retryIcon.setOnTouchListener(new ImageTouchListener(this));
		retryIcon.setOnClickListener(new ActivatePhoneBackClickListener(this));
		resetIcon.setOnTouchListener(new ActivateIconTouchListener(this));
		resetIcon.setOnClickListener(new ActivateResetClickListener(this));
		newNameInput.setOnFocusChangeListener(new FocusListener(this));
		submitNameButton.setOnTouchListener(new EnabledTouchListener(this));
		submitNameButton.setOnClickListener(new SubmitClickListener(this));
		loginButton.setOnTouchListener(new NavTouchListener(this));
		loginButton.setOnClickListener(new LoginClickListener(this));
		showStepIcon.setOnTouchListener(new ActivateImageTouchListener(this));
		showStepIcon.setOnClickListener(new ActivateEmailBackClickListener(this));
		retryButton.setOnTouchListener(new ActivateBackgroundTouchListener(this));
		retryButton.setOnClickListener(new ActivateShowDoneClickListener(this));
		toggleIcon.setOnTouchListener(new ToggleImageTouchListener(this));
		toggleIcon.setOnClickListener(new ActivateEmailDoneBackClickListener(this));
		submitButton.setOnTouchListener(new BackgroundTouchListener(this));
		submitButton.setOnClickListener(new HelpClickListener(this));

		// Registration comes last, after every view and listener is set up; finish undoes it.
		AppLifecycleHelper.getInstance();
		AppLifecycleHelper.addActivity(this);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back steps out one level: from the success panel to the scroll view; inside the step
		// panel, from the activate view to the input view through resetInput, or from the input
		// view back to the scroll view with the activate view restored; on the scroll view the
		// activity finishes. If the step panel is showing but neither inner view is visible,
		// nothing changes. The back key is always consumed.
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			if(successLayout.getVisibility() == View.VISIBLE) {
				successLayout.setVisibility(View.GONE);
				scrollView.setVisibility(View.VISIBLE);
			} else if(stepLayout.getVisibility() == View.VISIBLE) {
				if(activateLayout.getVisibility() == View.VISIBLE) {
					resetInput();
				} else if(inputLayout.getVisibility() == View.VISIBLE) {
					inputLayout.setVisibility(View.GONE);
					activateLayout.setVisibility(View.VISIBLE);
					stepLayout.setVisibility(View.GONE);
					scrollView.setVisibility(View.VISIBLE);
				}
			} else {
				finish();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
