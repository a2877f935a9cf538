/*
 * Runs a staged registration screen inside one inflated layout: role selection, a shared
 * basic-info step, then a student step or a doctor step, each a layout that is shown or hidden.
 * handleKey walks back one stage per back press. init looks up every view and attaches one small
 * listener class per view; each listener holds this page and uses its package-level fields and
 * static helpers. Checks show a toast and stop at the first rule that fails. Server checks run on
 * new threads, and work returns to the UI thread through runnables posted to rootView. Requests
 * are built from the fields plus choices kept in the "login db" shared preferences.
 */
package com.nordedex.android.search.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nordedex.android.auth.AuthException;
import com.nordedex.android.a.model.Hospital;
import com.nordedex.android.a.model.License;
import com.nordedex.android.a.model.LoginRequest;
import com.nordedex.android.a.model.StudentInfo;
import com.nordedex.android.a.model.UserInfo;
import com.nordedex.android.analytics.EventLogger;
import com.nordedex.android.imdview.StringListDialog;
import com.nordedex.android.search.DcotorHospitalActivtiy;
import com.nordedex.android.search.IApp;
import com.nordedex.android.search.R;
import com.nordedex.android.search.core.SearchException;
import com.nordedex.android.search.core.SearchPanel;
import com.nordedex.android.search.core.SearchRepository;
import com.nordedex.android.search.data.ApiClient;
import com.nordedex.android.search.data.AppDataStore;
import com.nordedex.android.utils.TextUtil;

import java.util.List;

public final class RegisterPage extends BaseSearchView {

	/**
	 * View.post queues the runnable on the UI thread, so this helper and the other post helpers
	 * below can be called from a worker thread.
	 */
	static void postViewUpdate(final RegisterPage page) {
		page.rootView.post(new ShowPanelRunnable(page));
	}

	/**
	 * Only a number that passes the local format check reaches CheckPhoneRunnable, which runs on a
	 * new thread instead of the UI thread. A bad number gets only a toast.
	 */
	static void verifyPhone(final RegisterPage page) {
		if (!TextUtil.isPhoneNumber(page.phoneInput.getText().toString())) {
			Toast.makeText(page.context, R.string.register_input_phone, Toast.LENGTH_SHORT).show();
		} else {
			new Thread(new CheckPhoneRunnable(page)).start();
		}
	}

	/**
	 * Follows the same pattern as verifyPhone for the e-mail field, with CheckEmailRunnable as the
	 * background step.
	 */
	static void verifyEmail(final RegisterPage page) {
		if (!TextUtil.isEmail(page.emailInput.getText().toString())) {
			Toast.makeText(page.context, R.string.register_input_email, Toast.LENGTH_SHORT).show();
		} else {
			new Thread(new CheckEmailRunnable(page)).start();
		}
	}

	/**
	 * The name is trimmed before both checks, and the Chinese check runs first, so a name that
	 * fails it never gets the length toast. A trimmed name that passes but has one character gets
	 * realName_length_error. Nothing is returned; the caller only sees the toast.
	 */
	static void verifyName(final RegisterPage page) {
		String name = page.nameInput.getText().toString().trim();
		if (!TextUtil.isChinese(name)) {
			Toast.makeText(page.context, R.string.realName_not_chinese, Toast.LENGTH_SHORT).show();
		} else if (name.length() < 2) {
			Toast.makeText(page.context, R.string.realName_length_error, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Only the trimmed password is checked. The result is shown through the panel callback instead
	 * of a direct Toast, and no value is returned.
	 */
	static void verifyPassword(final RegisterPage page) {
		if (!TextUtil.isLengthInRange(page.passwordInput.getText().toString().trim())) {
			page.callback.showToastResource(page.context, R.string.input_password_only, Toast.LENGTH_SHORT);
		}
	}

	// Builds the request with only the info block that matches the chosen user type
	static LoginRequest buildTypedRegisterRequest(final RegisterPage page) {
		LoginRequest loginRequest = new LoginRequest();
		loginRequest.setPassword(page.passwordInput.getText().toString().trim());
		UserInfo userInfo = new UserInfo();
		userInfo.setEmail(page.emailInput.getText().toString().trim());
		userInfo.setMobile(page.phoneInput.getText().toString().trim());
		userInfo.setRealname(page.nameInput.getText().toString().trim());
		userInfo.setUserType(page.userType);
		// Every typed request carries this fixed client tag; buildRegisterRequest does not set it.
		userInfo.setClientType("andrPhoneDocApp");
		// Only an exact "Student" attaches student info. Any other userType, null included,
		// attaches doctor info, so userType has to be set before this runs.
		if ("Student".equals(page.userType)) {
			userInfo.setStudentInfo(page.buildStudentInfo());
		} else {
			userInfo.setDoctorInfo(page.buildDoctorInfo());
		}
		loginRequest.setUserInfo(userInfo);
		return loginRequest;
	}

	static void postRegisterDone(final RegisterPage page) {
		page.rootView.post(new AccountLoginRunnable(page));
	}

	static void postRegisterError(final RegisterPage page) {
		page.rootView.post(new OpenActivationRunnable(page));
	}

	static void postPickerUpdate(final RegisterPage page) {
		page.rootView.post(new BackPressRunnable(page));
	}

	/**
	 * The cast means the page must be built with an Activity context. The picked hospital comes
	 * back to the host activity's onActivityResult under request code 2.
	 */
	static void openHospitalPicker(final RegisterPage page) {
		Intent intent = new Intent(page.context, DcotorHospitalActivtiy.class);
		((Activity) page.context).startActivityForResult(intent, 2);
	}

	/**
	 * Both arrays are loaded on the first call and cached in fields. The labels in degreeLabels are
	 * listed; DegreeDismissListener stores the value at the same index of degreeValues.
	 */
	static void showDegreeOptions(final RegisterPage page) {
		if (page.degreeLabels == null) {
			// appContext supplies the resources here; it holds the same context the constructor
			// received.
			page.degreeLabels = page.appContext.getResources().getStringArray(R.array.degrees);
		}
		if (page.degreeValues == null) {
			page.degreeValues = page.appContext.getResources().getStringArray(R.array.degree_values);
		}
		final StringListDialog lv = new StringListDialog(page.context, page.degreeLabels);
		lv.show();
		lv.setOnDismissListener(new DegreeDismissListener(page, lv));
	}

	/**
	 * Returns the server's answer for the phone as typed, without trimming. On SearchException the
	 * error is shown through the callback and null is returned. validateBasicInfo treats null or
	 * empty like "true", so only a non-empty answer other than "true", such as "false", rejects
	 * the number.
	 */
	final String checkPhone() {
		String ret = null;
		try {
			ret = SearchRepository.checkMobileAvailable(context, phoneInput.getText().toString());
		} catch (SearchException e) {
			callback.showError(e);
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * Works like checkPhone for the e-mail field; null again means the check threw and the error
	 * was already shown.
	 */
	final String checkEmail() {
		String ret = null;
		try {
			ret = SearchRepository.checkEmailAvailable(context, emailInput.getText().toString());
		} catch (SearchException e) {
			callback.showError(e);
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * Logs in with the e-mail as user name, or with the phone when the e-mail is empty, and with
	 * the untrimmed password. ApiClient.check runs before saveAuthInfo, so if it throws, nothing
	 * is saved. Either exception resets the session through IApp and gives false; the result is
	 * true only when both calls return normally.
	 */
	final boolean login() {
		try {
			String username = emailInput.getText().toString();
			if (TextUtils.isEmpty(username)) username = phoneInput.getText().toString();
			ApiClient api = new ApiClient();
			ApiClient.check(context);
			api.saveAuthInfo(context, username, passwordInput.getText().toString());
			return true;
		} catch (AuthException e) {
			IApp.resetSession();
		} catch (SearchException e) {
			IApp.resetSession();
		}
		return false;
	}

	final StudentInfo buildStudentInfo() {
		StudentInfo studentInfo = new StudentInfo();
		// 学生用户数据
		studentInfo.setSchool(schoolInput.getText().toString().trim());
		studentInfo.setMajor(majorInput.getText().toString().trim());
		studentInfo.setStudentId(studentIdInput.getText().toString().trim());
		new AppDataStore();
		// The degree comes from the SELECTED_DEGREE preference in "login db", not from degreeText,
		// and is an empty string when the key is missing.
		studentInfo.setDegree(context.getSharedPreferences("login db", Context.MODE_PRIVATE).getString("SELECTED_DEGREE", ""));
		// Both years are sent as picked text; only validateYearRange enforces their order.
		studentInfo.setAdmissionYear(startYear.getText().toString().trim());
		studentInfo.setGraduationYear(endYear.getText().toString().trim());
		return studentInfo;
	}

	final License buildDoctorInfo() {
		License doctorInfo = new License();
		new AppDataStore();
		// Title and department are read from "login db" under SELECTED_PREFESSIONAL and
		// SELECTED_DEPARTMENT, defaulting to empty strings, instead of from the on-screen text
		// views.
		doctorInfo.setTitle(context.getSharedPreferences("login db", Context.MODE_PRIVATE).getString("SELECTED_PREFESSIONAL", ""));
		Hospital hospital = new Hospital();
		// The hospital goes out as a reference: a fixed "System" data type plus the id
		// SearchRepository holds for the selected hospital.
		hospital.setDataType("System");
		hospital.setId(SearchRepository.getSelectedHospital(context));
		doctorInfo.setHospital(hospital);
		new AppDataStore();
		doctorInfo.setDepartment(context.getSharedPreferences("login db", Context.MODE_PRIVATE).getString("SELECTED_DEPARTMENT", ""));
		return doctorInfo;
	}

	/**
	 * Unlike buildTypedRegisterRequest, this sets the user name to the e-mail and attaches both
	 * student and doctor info whatever userType is, with no user type or client type.
	 */
	final LoginRequest buildRegisterRequest() {
		LoginRequest loginRequest = new LoginRequest();
		loginRequest.setPassword(passwordInput.getText().toString().trim());
		UserInfo userInfo = new UserInfo();
		userInfo.setUsername(emailInput.getText().toString().trim());
		userInfo.setEmail(emailInput.getText().toString().trim());
		userInfo.setMobile(phoneInput.getText().toString().trim());
		userInfo.setRealname(nameInput.getText().toString().trim());
		userInfo.setStudentInfo(buildStudentInfo());
		userInfo.setDoctorInfo(buildDoctorInfo());
		loginRequest.setUserInfo(userInfo);

		return loginRequest;
	}

	/**
	 * Empty years pass here because validateSubmitForm reports an empty year itself before calling
	 * this. The end year must be strictly later than the start: a start after the end gets
	 * year_is_not_qualified, and equal years get year_is_same. Integer.parseInt throws
	 * NumberFormatException on text that is not a whole number.
	 */
	final boolean validateYearRange() {
		String sy = startYear.getText().toString().trim();
		String ey = endYear.getText().toString().trim();
		if (TextUtils.isEmpty(sy) || TextUtils.isEmpty(ey)) return true;
		int startYearInt = Integer.parseInt(sy);
		int endYearInt = Integer.parseInt(ey);
		if (startYearInt > endYearInt) {
			Toast.makeText(context, R.string.year_is_not_qualified, Toast.LENGTH_SHORT).show();
			return false;
		} else if (startYearInt == endYearInt) {
			Toast.makeText(context, R.string.year_is_same, Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}

	/**
	 * Sets submitting before building the request. The request is stored through saveRegisterRequest
	 * before the callback is asked to log in with an empty title.
	 */
	final void submitRegister() {
		submitting = true;
		LoginRequest request = buildRegisterRequest();
		// 登录并保存登录信息
		SearchRepository.saveRegisterRequest(context, request);
		// The login call takes the raw e-mail and password text, while the stored request holds
		// trimmed copies.
		callback.loginWithTitle("", emailInput.getText().toString(), passwordInput.getText().toString());
	}

	/**
	 * Set in the constructor to a RegisterPageHandler bound to this page.
	 */
	Handler handler;
	/**
	 * Written only by showHospital and cleared by clearInputs.
	 */
	private TextView hospitalText;
	// Student. The layout ids do not say what these views hold (student_name_input is the school,
	// student_id_input the major, student_school_inout the student id, department_input the degree).
	RelativeLayout studentLayout;
	ImageView studentBackIcon;
	Button studentSubmitButton;
	private EditText schoolInput;
	/**
	 * Both year fields are parsed as integers in validateYearRange, so they should hold only
	 * digits or be empty.
	 */
	TextView startYear;
	TextView endYear;
	private EditText majorInput;
	private EditText studentIdInput;
	TextView degreeText;
	// Doctor. Nor do these ids: doctor_hospital_input is the department, doctor_department_input
	// the professional title and doctor_title_text the hospital (set by showHospital).
	RelativeLayout doctorLayout;
	ImageView doctorBackIcon;
	Button doctorSubmitButton;
	TextView departmentText;
	TextView professionalTitleText;
	/**
	 * Filled on demand by showDegreeOptions; null means not loaded yet.
	 */
	String[] degreeLabels = null, degreeValues = null;
	// Common
	ImageView backIcon;
	Button nextButton;
	RelativeLayout roleSelectLayout;
	RelativeLayout infoLayout;
	ImageView roleBackIcon;
	LinearLayout studentChoice;
	LinearLayout doctorChoice;
	EditText emailInput;
	EditText passwordInput;
	EditText nameInput;
	EditText phoneInput;
	/**
	 * Matched case-sensitively against "Student" in buildTypedRegisterRequest and against "Doctor"
	 * in validateSubmitForm.
	 */
	String userType;
	String[] degreeOptions;
	String[] professionOptions;
	/**
	 * Read by RegisterPageHandler as Department entries; when this is null or empty, that handler
	 * shows the profession options instead.
	 */
	List pickerItems;
	/**
	 * Set true by the basic-info back actions and by submitRegister; only resetSubmitting sets it
	 * false.
	 */
	boolean submitting = false;
	/**
	 * Holds the same context passed to the constructor and is used for resources and event
	 * logging.
	 */
	Context appContext;
	SearchPanel callback2;

	/**
	 * The handler is created here, after the superclass constructor has run with the register
	 * layout.
	 */
	public RegisterPage(final Context context, final SearchPanel panel, final ViewGroup rootView) {
		super(context, panel, rootView, R.layout.pwallet_register);
		appContext = context;
		callback2 = panel;
		handler = new RegisterPageHandler(this);
	}

	@Override
	protected final void init() {
		// Role selection
		roleSelectLayout = (RelativeLayout) rootView.findViewById(R.id.role_select_layout);
		roleBackIcon = (ImageView) rootView.findViewById(R.id.student_register_prof_icon);
		studentChoice = (LinearLayout) rootView.findViewById(R.id.student_register_prof_student);
		doctorChoice = (LinearLayout) rootView.findViewById(R.id.student_register_prof_doctor);

		// Common field elements
		infoLayout = (RelativeLayout) rootView.findViewById(R.id.register_info_layout);
		backIcon = (ImageView) rootView.findViewById(R.id.back_icon);
		nextButton = (Button) rootView.findViewById(R.id.next_button);
		phoneInput = (EditText) rootView.findViewById(R.id.phone_input);
		emailInput = (EditText) rootView.findViewById(R.id.email_input);
		passwordInput = (EditText) rootView.findViewById(R.id.pwd_input);
		nameInput = (EditText) rootView.findViewById(R.id.name_input);

		// Doctor layout
		doctorLayout = (RelativeLayout) rootView.findViewById(R.id.register_user_doctor_info_layout);
		doctorBackIcon = (ImageView) rootView.findViewById(R.id.back_icon_doctor);
		doctorSubmitButton = (Button) rootView.findViewById(R.id.submit_button_doctor);
		departmentText = (TextView) rootView.findViewById(R.id.doctor_hospital_input);
		professionalTitleText = (TextView) rootView.findViewById(R.id.doctor_department_input);
		hospitalText = (TextView) rootView.findViewById(R.id.doctor_title_text);

		// Student layout
		studentLayout = (RelativeLayout) rootView.findViewById(R.id.register_user_student_info_layout);
		studentBackIcon = (ImageView) rootView.findViewById(R.id.back_icon_student);
		studentSubmitButton = (Button) rootView.findViewById(R.id.submit_button_student);
		schoolInput = (EditText) rootView.findViewById(R.id.student_name_input);
		startYear = (TextView) rootView.findViewById(R.id.grad_school_id_start_year);
		endYear = (TextView) rootView.findViewById(R.id.grad_school_id_end_year);
		majorInput = (EditText) rootView.findViewById(R.id.student_id_input);
		studentIdInput = (EditText) rootView.findViewById(R.id.student_school_inout);
		degreeText = (TextView) rootView.findViewById(R.id.department_input);

		// Register UI events
		roleBackIcon.setOnTouchListener(new RoleBackTouchListener(this));
		roleBackIcon.setOnClickListener(new RoleBackClickListener(this));

		studentChoice.setOnTouchListener(new StudentChoiceTouchListener(this));
		studentChoice.setOnClickListener(new StudentButtonClickListener(this));

		doctorChoice.setOnTouchListener(new DoctorChoiceTouchListener(this));
		doctorChoice.setOnClickListener(new DoctorButtonClickListener(this));

		studentBackIcon.setOnTouchListener(new StudentBackTouchListener(this));
		studentBackIcon.setOnClickListener(new StudentBackClickListener(this));

		studentSubmitButton.setOnTouchListener(new DoctorSubmitTouchListener(this));
		studentSubmitButton.setOnClickListener(new StudentSubmitClickListener(this));

		startYear.setOnClickListener(new StartYearClickListener(this));
		endYear.setOnClickListener(new EndYearClickListener(this));
		degreeText.setOnClickListener(new DegreeClickListener(this));

		phoneInput.setOnFocusChangeListener(new PhoneFocusListener(this));
		emailInput.setOnFocusChangeListener(new EmailFocusListener(this));
		passwordInput.setOnFocusChangeListener(new PasswordFocusListener(this));
		nameInput.setOnFocusChangeListener(new NameFocusListener(this));

		backIcon.setOnTouchListener(new BackButtonTouchListener(this));
		backIcon.setOnClickListener(new BackButtonClickListener(this));

		nextButton.setOnTouchListener(new NextButtonTouchListener(this));
		nextButton.setOnClickListener(new NextButtonClickListener(this));

		doctorBackIcon.setOnTouchListener(new DoctorBackTouchListener(this));
		doctorBackIcon.setOnClickListener(new DoctorBackClickListener(this));

		doctorSubmitButton.setOnTouchListener(new DoctorSubmitButtonTouchListener(this));
		doctorSubmitButton.setOnClickListener(new DoctorSubmitClickListener(this));

		departmentText.setOnClickListener(new DepartmentClickListener(this));
		hospitalText.setOnClickListener(new HospitalClickListener(this));
		professionalTitleText.setOnClickListener(new ProfessionalTitleClickListener(this));
	}

	/**
	 * what picks the duplicate shown: 3 means the e-mail and any other value means the phone. The
	 * same code goes to both dialog listeners so they know which field it concerns.
	 */
	public final void showDuplicateDialog(final int what) {
		String dupInfo = phoneInput.getText().toString();
		if (what == 3) dupInfo = emailInput.getText().toString();
		new AlertDialog.Builder(context).setTitle(R.string.register_error_title).setMessage("对不起，" + dupInfo + "已被注册。请输入新的手机/邮箱。要使用本帐号，请选择“找回密码”。")
				.setPositiveButton(R.string._continue, new ForgetPasswordDialogListener(this, what))
				.setNegativeButton(R.string.cancel, new ClearFieldClickListener(this, what)).create().show();
	}

	/**
	 * Shows the hospital picked in DcotorHospitalActivtiy; the host activity passes its result here.
	 */
	public final void showHospital(final String hospital) {
		hospitalText.setText(hospital);
	}

	@Override
	final public boolean handleKey(final int keyCode, final KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (studentLayout.getVisibility() == View.VISIBLE) {
				EventLogger.logRegister(appContext, "学生信息", "OnKeyDown");
				studentLayout.setVisibility(View.GONE);
				infoLayout.setVisibility(View.VISIBLE);
			} else if (doctorLayout.getVisibility() == View.VISIBLE) {
				EventLogger.logRegister(appContext, "医生信息", "OnKeyDown");
				doctorLayout.setVisibility(View.GONE);
				infoLayout.setVisibility(View.VISIBLE);
			} else if (infoLayout.getVisibility() == View.VISIBLE) {
				EventLogger.logRegister(appContext, "基本信息", "OnKeyDown");
				submitting = true;
				infoLayout.setVisibility(View.GONE);
				roleSelectLayout.setVisibility(View.VISIBLE);
			} else {
				EventLogger.logRegister(appContext, "分类选择", "OnKeyDown");
				submitRegister();
			}
			return true;
		}
		return super.handleKey(keyCode, event);
	}

	/**
	 * Clears only the on-screen text. userType, the cached degree arrays and the picker choices in
	 * shared preferences are kept.
	 */
	public final void clearInputs() {
		phoneInput.setText("");
		emailInput.setText("");
		passwordInput.setText("");
		nameInput.setText("");
		departmentText.setText("");
		professionalTitleText.setText("");
		hospitalText.setText("");
		schoolInput.setText("");
		startYear.setText("");
		endYear.setText("");
		majorInput.setText("");
		studentIdInput.setText("");
		degreeText.setText("");
	}

	/**
	 * Posting runs InitRunnable on the UI thread after any view work already queued.
	 */
	public final void showFirstStep() {
		rootView.post(new InitRunnable(this));
	}

	/**
	 * Checks run in the listed order and stop at the first empty field with its own toast. Only an
	 * exact "Doctor" selects the doctor checks. Any other userType, null included, gets the
	 * student checks, which end with validateYearRange. The doctor checks read the visible text
	 * views, while buildDoctorInfo reads stored preferences.
	 */
	protected final boolean validateSubmitForm() {
		if ("Doctor".equals(userType)) {
			if (TextUtils.isEmpty(departmentText.getText())) {
				Toast.makeText(context, R.string.department_can_not_empty, Toast.LENGTH_SHORT).show();
				return false;
			} else if (TextUtils.isEmpty(professionalTitleText.getText())) {
				Toast.makeText(context, R.string.prefessional_title_can_not_empty, Toast.LENGTH_SHORT).show();
				return false;
			} else if (TextUtils.isEmpty(hospitalText.getText())) {
				Toast.makeText(context, R.string.hospital_can_not_empty, Toast.LENGTH_SHORT).show();
				return false;
			}
		} else {
			if (TextUtils.isEmpty(schoolInput.getText())) {
				Toast.makeText(context, R.string.validation_msg8, Toast.LENGTH_SHORT).show();
				return false;
			} else if (TextUtils.isEmpty(majorInput.getText())) {
				Toast.makeText(context, R.string.validation_msg7, Toast.LENGTH_SHORT).show();
				return false;
			} else if (TextUtils.isEmpty(studentIdInput.getText())) {
				Toast.makeText(context, R.string.validation_msg9, Toast.LENGTH_SHORT).show();
				return false;
			} else if (TextUtils.isEmpty(degreeText.getText())) {
				Toast.makeText(context, R.string.validation_msg10, Toast.LENGTH_SHORT).show();
				return false;
			} else if (TextUtils.isEmpty(startYear.getText())) {
				Toast.makeText(context, R.string.validation_msg5, Toast.LENGTH_SHORT).show();
				return false;
			} else if (TextUtils.isEmpty(endYear.getText())) {
				Toast.makeText(context, R.string.validation_msg6, Toast.LENGTH_SHORT).show();
				return false;
			} else if (!validateYearRange()) return false;
		}
		return true;
	}

	/**
	 * Phone is required and checked first; an empty phone stops every other check. A non-empty
	 * e-mail must pass isEmail and then checkEmail before the phone is looked at, and an empty
	 * e-mail skips straight to the phone checks. Password and name are checked only after that.
	 * For example, with the phone filled and an e-mail that fails isEmail, register_input_email is
	 * shown and neither the phone nor the password is checked.
	 */
	protected final boolean validateBasicInfo() {
		boolean emailRequired = TextUtils.isEmpty(emailInput.getText());
		boolean phoneRequired = TextUtils.isEmpty(phoneInput.getText());
		boolean validInfo = true;

		if (phoneRequired) {
			callback.showToastResource(context, R.string.validation_msg0, Toast.LENGTH_SHORT);
			validInfo = false;
		} else {
			if (emailRequired) {
			} else if (!TextUtil.isEmail(emailInput.getText().toString())) {
				callback.showToastResource(context, R.string.register_input_email, Toast.LENGTH_SHORT);
				validInfo = false;
			} else {
				String checkResult = checkEmail();
				if (!TextUtils.isEmpty(checkResult) && !"true".equals(checkResult)) {
					callback.showToastResource(context, R.string.register_error_msg2, Toast.LENGTH_SHORT);
					validInfo = false;
				}
			}
			// the phone is only checked once the e-mail has passed
			if (!validInfo || phoneRequired) {
			} else if (!TextUtil.isPhoneNumber(phoneInput.getText().toString())) {
				callback.showToastResource(context, R.string.register_input_phone, Toast.LENGTH_SHORT);
				validInfo = false;
			} else {
				String checkResult = checkPhone();
				if (!TextUtils.isEmpty(checkResult) && !"true".equals(checkResult)) {
					callback.showToastResource(context, R.string.register_error_msg1, Toast.LENGTH_SHORT);
					validInfo = false;
				}
			}
		}

		if (validInfo) {
			// This block runs only when phone and e-mail passed, so each call shows at most one
			// validation toast.
			if (TextUtils.isEmpty(passwordInput.getText())) {
				callback.showToastResource(context, R.string.validation_msg1, Toast.LENGTH_SHORT);
				validInfo = false;
			} else if (!TextUtil.isLengthInRange(passwordInput.getText().toString())) {
				callback.showToastResource(context, R.string.input_password_only, Toast.LENGTH_SHORT);
				validInfo = false;
			} else if (!TextUtil.isChinese(nameInput.getText().toString().trim())) {
				callback.showToastResource(context, R.string.realName_not_chinese, Toast.LENGTH_SHORT);
				validInfo = false;
			} else {
				if (TextUtils.isEmpty(nameInput.getText())) {
					callback.showToastResource(context, R.string.realName_can_not_empty, Toast.LENGTH_SHORT);
					validInfo = false;
				} else if (nameInput.getText().toString().trim().length() < 2) {
					callback.showToastResource(context, R.string.realName_length_error, Toast.LENGTH_SHORT);
					validInfo = false;
				}
			}
		}
		return validInfo;
	}

	/**
	 * Clears the flag first, then posts ShowHomePanelRunnable to run on the UI thread.
	 */
	public final void resetSubmitting() {
		submitting = false;
		rootView.post(new ShowHomePanelRunnable(this));
	}
}
