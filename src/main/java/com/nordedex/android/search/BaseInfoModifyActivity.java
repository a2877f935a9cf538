/*
 * Edits one profile field chosen by the integer "key" extra, prefilled from the "content" extra,
 * and returns the trimmed input to the caller under the matching KEY_ name together with an
 * "expireDate" extra. The key also picks the title and which hint and footer texts are shown.
 * Email and doctor-card input go to background tasks started after handler.requestMessageDialog
 * opens a waiting dialog. showSuccessAndReturn adds a toast for the email and doctor-card fields
 * before returning the result, and showDocCardStatus reacts to the states of a loaded doctor card.
 */
package com.nordedex.android.search;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nordedex.android.a.model.DocCardDto;
import com.nordedex.android.imdview.ImdBoldTextView;
import com.nordedex.android.search.core.AppLifecycleHelper;
import com.nordedex.android.search.core.ActivityHandler;
import com.nordedex.android.utils.TextUtil;

public class BaseInfoModifyActivity extends Activity {
	/**
	 * These values are the Intent extra names under which the result is returned; a caller reads
	 * the same constant, as BaseInfoVerifiActivity does with KEY_REAL_NAME.
	 */
	public static String KEY_REAL_NAME = "RealName";
	public static String KEY_NICK_NAME = "NikeName";
	public static String KEY_USER_TYPE = "UserType";
	public static String KEY_USER_EMAIL = "UserEmail";

	public static String KEY_DOC_CARD = "DocCard";
	public static String KEY_DOC_HOSPITAL = "DocHospital";
	public static String KEY_CERTIFICATE_ID = "CertificateId";

	public static String KEY_STU_SCHOOL = "StuSchool";
	public static String KEY_STU_MAJOR = "StuMarjor";
	public static String KEY_STU_DEGREE = "StuDegree";
	public static String KEY_STU_ID = "StuId";
	

	ActivityHandler handler = null;

	private Button confirmButton;
	private ImageView backButton;
	private TextView hintText;
	private TextView footerText;
	private ImdBoldTextView titleText;
	EditText inputText;

	/**
	 * extraKey is set by the key switch in onCreate and names the result extra; expireDate is sent
	 * back with every result and appended to the doctor-card toast.
	 */
	String extraKey = "";
	String originalContent = "";
	String expireDate = "";
	DocCardDto docCard;
	final void returnResult() {
		Intent intentData = new Intent();
		// The text is trimmed, so leading or trailing spaces never reach the caller; RESULT_OK is
		// set before finish so the caller's onActivityResult receives it.
		intentData.putExtra(extraKey, inputText.getText().toString().trim());
		intentData.putExtra("expireDate", expireDate);
		this.setResult(RESULT_OK, intentData);
		this.finish();
	}
	final void showToast(int resourceId) {
		// Centers the toast on screen, unlike the plain toasts in validateName.
		Toast toast = Toast.makeText(this, resourceId, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
		toast.show();
	}
	/* The key is compared by reference, it is always one of the static keys */
	static void showSuccessAndReturn(BaseInfoModifyActivity activity) {
		// Only the email and doctor-card fields show a toast first, the email one including the
		// typed address; every field then returns through returnResult.
		if(activity.extraKey == KEY_USER_EMAIL) {
			Toast toast = Toast.makeText(activity,
					"\u8bf7\u5c3d\u5feb\u767b\u5f55" + activity.inputText.getText()
					+ "\u67e5\u6536\u90ae\u4ef6\uff0c\u5b8c\u6210\u90ae\u7bb1\u6fc0\u6d3b\u3002", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
			toast.show();
		} else if(activity.extraKey == KEY_DOC_CARD) {
			Toast toast = Toast.makeText(activity,
					"\u60a8\u5c06\u514d\u8d39\u4eab\u6709\u4e3a\u671f\u4e00\u5e74\u7684\u533b\u5b66\u6587\u732eVIP\u670d\u52a1\uff0c\u6709\u6548\u671f\u81f3"
					+ activity.expireDate, Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
			toast.show();
		}
		activity.returnResult();
	}
	static void showDocCardStatus(BaseInfoModifyActivity activity) {
		// docCard must be set before this runs. The states are checked in order and only the first
		// match acts: a card that does not exist or is already used each gets a dialog to re-enter
		// or cancel, and too many tries shows a toast and closes the screen. If none matches,
		// nothing happens.
		if(activity.docCard.isVcardNotExist()) {
			new AlertDialog.Builder(activity).setTitle(R.string.baseinfo_verify_docCard_notExist_title).setMessage(R.string.baseinfo_verify_docCard_notExist)
					.setPositiveButton(R.string.baseinfo_reinput_info, new BaseInfoModifyClearConfirmListener(activity))
					.setNegativeButton(R.string.login_cancel, new BaseInfoModifyCancelDialogListener(activity))
					.create().show();
		} else if(activity.docCard.isVcardUsed()) {
			new AlertDialog.Builder(activity).setTitle(R.string.baseinfo_verify_docCard_used_title).setMessage(R.string.baseinfo_verify_docCard_used)
					.setPositiveButton(R.string.baseinfo_reinput_info, new BaseInfoModifyClearTextListener(activity))
					.setNegativeButton(R.string.login_cancel, new BaseInfoModifyFinishDialogListener(activity))
					.create().show();
		} else if(activity.docCard.isTooManyTries()) {
			activity.showToast(R.string.baseinfo_verify_docCard_tooManyTries);
			activity.finish();
		}
	}
	static boolean validateName(BaseInfoModifyActivity activity) {
		boolean valid = false;
		// The trimmed name must pass TextUtil.isChinese and be at least two characters long; for
		// example, a one-character name that passes the first check fails with the length toast.
		String name = activity.inputText.getText().toString().trim();
		if(!TextUtil.isChinese(name)) {
			Toast.makeText(activity, R.string.realName_not_chinese, Toast.LENGTH_SHORT).show();
		} else if(name.length() < 2) {
			Toast.makeText(activity, R.string.realName_length_error, Toast.LENGTH_SHORT).show();
		} else {
			valid = true;
		}
		return valid;
	}
	static void submitEmail(BaseInfoModifyActivity activity) {
		String content = activity.inputText.getText().toString().trim();
		// An address failing TextUtil.isEmail only shows a toast; a valid one opens the waiting
		// dialog first and then starts the check thread with the trimmed text.
		if(!TextUtil.isEmail(content)) {
			activity.showToast(R.string.baseinfo_email_wrongful_alert);
		} else {
			activity.handler.requestMessageDialog(activity, "", R.string.waiting);
			new Thread(new BaseInfoModifyEmailCheckTask(activity, content)).start();
		}
	}
	static void submitDocCard(BaseInfoModifyActivity activity) {
		// Unlike submitEmail, there is no local check here: any text, including an empty one, is
		// sent to the background task.
		String content = activity.inputText.getText().toString().trim();
		activity.handler.requestMessageDialog(activity, "", R.string.waiting);
		new Thread(new BaseInfoModifyDocCardTask(activity, content)).start();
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
		AppLifecycleHelper.getInstance();
		AppLifecycleHelper.addActivity(this);
		setContentView(R.layout.base_info_modify);
		titleText = (ImdBoldTextView) findViewById(R.id.base_info_modify_title);
		backButton = (ImageView) findViewById(R.id.base_info_modify_back_button);
		hintText = (TextView) findViewById(R.id.base_info_modify_hint_text);
		inputText = (EditText) findViewById(R.id.base_info_modify_input);
		footerText = (TextView) findViewById(R.id.base_info_modify_footer_text);
		confirmButton = (Button) findViewById(R.id.base_info_modify_confirm_button);

		String title = "";
		String hint = "";
		String footer = "";
		// A missing key gives -1, which matches no case, so the title, hint and footer keep their
		// initial values and extraKey stays as declared.
		int key = getIntent().getIntExtra("key", -1);
		originalContent = getIntent().getStringExtra("content");
		// Only email (11) and doctor card (12) show the hint text, only doctor card (12) and
		// student id (7) show the footer, and email also changes the confirm button text; other
		// cases keep the layout's default visibility.
		switch (key) {
		case 1:
			extraKey = KEY_REAL_NAME;
			title = getString(R.string.base_info_modify_realname_title);
			break;
		case 8:
			extraKey = KEY_NICK_NAME;
			title = getString(R.string.base_info_modify_nickname_title);
			break;
		case 11:
			extraKey = KEY_USER_EMAIL;
			title = getString(R.string.base_info_modify_email_title);
			hintText.setVisibility(View.VISIBLE);
			hint = getString(R.string.base_info_modify_email_hint);
			confirmButton.setText(getString(R.string.base_info_modify_confirm_html));
			break;
		case 2:
			extraKey = KEY_DOC_HOSPITAL;
			title = getString(R.string.base_info_modify_doc_hospital_title);
			break;
		case 3:
			extraKey = KEY_CERTIFICATE_ID;
			title = getString(R.string.base_info_modify_certificate_id_title);
			break;
		case 12:
			extraKey = KEY_DOC_CARD;
			title = getString(R.string.base_info_modify_doc_card_title);
			hintText.setVisibility(View.VISIBLE);
			hint = getString(R.string.base_info_modify_doc_card_hint);
			footerText.setVisibility(View.VISIBLE);
			footer = getString(R.string.base_info_modify_doc_card_footer);
			break;
		case 4:
			extraKey = KEY_STU_SCHOOL;
			title = getString(R.string.base_info_modify_stu_school_title);
			break;
		case 5:
			extraKey = KEY_STU_MAJOR;
			title = getString(R.string.base_info_modify_stu_major_title);
			break;
		case 7:
			extraKey = KEY_STU_ID;
			title = getString(R.string.base_info_modify_stu_id_title);
			footerText.setVisibility(View.VISIBLE);
			footer = getString(R.string.base_info_modify_stu_id_footer);
			break;
		}
		titleText.setText(title);
		hintText.setText(hint);
		// The input starts with the current value from the content extra, which originalContent
		// also keeps.
		inputText.setText(originalContent);
		footerText.setText(footer);
		// Created after the views are bound. submitEmail and submitDocCard need it to be non-null
		// before they open the progress dialog.
		handler = new BaseInfoModifyHandler(this, this);
		backButton.setOnClickListener(new BaseInfoModifyBackClickListener(this));
		confirmButton.setOnClickListener(new BaseInfoModifyConfirmClickListener(this));
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
