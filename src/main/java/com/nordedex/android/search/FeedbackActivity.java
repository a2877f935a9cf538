/*
 * Collects user feedback and sends it on a background thread. The submit button goes through
 * FeedbackValidateClickListener, and submit shows a progress dialog before SubmitFeedbackRunnable
 * starts. showError turns the outcome into numbered handler messages, and getFeedbackContent
 * builds the text that is sent.
 */
package com.nordedex.android.search;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nordedex.android.search.core.AppLifecycleHelper;
import com.nordedex.android.search.core.SearchException;
import com.nordedex.android.search.core.SearchRepository;

/**
 * 反馈
 *
 */
public class FeedbackActivity extends Activity {
	ImageView closeButton;
	TextView titleView;
	TextView hintView;
	EditText emailInput;
	TextView emailError;
	TextView contentError;
	private EditText contentInput;
	private ImageView submitButton;

	Handler handler;
	ProgressDialog progressDialog;

	// Shows a long toast near the top of the screen
	static void showMessage(FeedbackActivity activity, int resId) {
		Toast toast = Toast.makeText(activity, resId, Toast.LENGTH_LONG);
		// The toast is pinned to the top of the screen with a 225-pixel vertical offset.
		toast.setGravity(Gravity.TOP, 0, 225);
		toast.show();
	}

	protected final void submit() {
		// The dialog is shown before the thread starts, so it covers the whole submission.
		progressDialog = ProgressDialog.show(this, null, null);

		new Thread(new SubmitFeedbackRunnable(this)).start();

	}

	protected final void showError(SearchException e) {
		// A null error and any code other than 6 or 7 send message 3; code 6 sends 4 and code 7
		// sends 5.
		if (e == null) {
			handler.sendEmptyMessage(3);
		} else {
			switch (e.getCode()) {
			case 6:
				handler.sendEmptyMessage(4);
				break;
			case 7:
				handler.sendEmptyMessage(5);
				break;
			default:
				handler.sendEmptyMessage(3);
				break;
			}
		}
	}

	protected final String getFeedbackContent() {
		String tempContent = contentInput.getText().toString();
		String content = "\r\n From android phone.";
		String contact = "";
		if (SearchRepository.isUserLoggedIn(this)) {
			contact = SearchRepository.getUserId(this);
			String username = "\r\n I am " + contact + ".";
			return tempContent + content + username;
		} else {
			return tempContent + content + contact;
		}
	}

	protected final boolean isContentValid() {
		String content = contentInput.getText().toString();
		// Only empty text is rejected; whitespace-only content passes.
		if (TextUtils.isEmpty(content)) {
			return false;
		} else {
			return true;
		}
	}

	@Override
	public void finish() {
		AppLifecycleHelper.getInstance();
		AppLifecycleHelper.removeActivity(this);
		super.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feedback);

		closeButton = (ImageView) findViewById(R.id.closebutton);
		submitButton = (ImageView) findViewById(R.id.feedbacksubmit);
		contentInput = (EditText) findViewById(R.id.contentinput);

		titleView = (TextView) findViewById(R.id.feedbacktitle);
		hintView = (TextView) findViewById(R.id.feedbackhint);
		emailInput = (EditText) findViewById(R.id.contactinput);
		emailError = (TextView) findViewById(R.id.emailerror);
		contentError = (TextView) findViewById(R.id.contenterror);

		closeButton.setOnTouchListener(new ImageButtonTouchListener(this));
		closeButton.setOnClickListener(new FinishClickListener(this));

		submitButton.setOnClickListener(new FeedbackValidateClickListener(this));

		handler = new FeedbackHandler(this);

		AppLifecycleHelper.getInstance();
		AppLifecycleHelper.addActivity(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back finishes the activity, and the key is still passed on to default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}

		return super.onKeyDown(keyCode, event);
	}
}
