/*
 * Robolectric tests that drive the app through its screens with AppDriver, then check both the
 * screens and the stored account state. Helpers open the login page, fill registration forms, pick
 * from list dialogs, find rows by their text and cut the network. Each test starts a job through
 * these helpers and waits with AppDriver.waitFor for the asynchronous result. The inherited app
 * field supplies the launch, the SMS codes and the outbox of sent messages.
 */
package com.nordedex.android.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.nordedex.android.a.model.UserInfo;

import com.nordedex.android.auth.db.AuthConstants;
import com.nordedex.android.search.core.SearchRepository;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/**
 * The account jobs, each run from the screen a user starts it on against the replacement server:
 * logging in, token renewal, logging out, the mobile change and its forced log-out, verification,
 * registering, activation and the forgotten password.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends AppTest {

    /** Launches the app and opens the login page from Settings. */
    private DocSearchPhoneActivity openLogin() {
        // The settings row is found by its text, so the label must match exactly.
        DocSearchPhoneActivity a = app.launch();
        AppDriver.tap(a, R.id.setting_menu);
        AppDriver.tap(AppDriver.byText(a, "登录"));
        return a;
    }

    /**
     * Counts the receivers registered for the mobile-change broadcast; the tests expect exactly
     * one after a log-out, so none may be lost and none registered twice.
     */
    private static int mobileChangeReceivers() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .getReceiversForIntent(new Intent("cn.modify.mobile.action.broadcast")).size();
    }

    /**
     * Asks for an SMS code to the mobile, confirms the notice, submits the code from the outbox and
     * waits for the screen to close with the server's message.
     */
    private void activateByCode(Activity screen, int mobileField, int send, int codeField, int submit, String mobile)
            throws Exception {
        AppDriver.type(screen, mobileField, mobile);
        AppDriver.tap(screen, send);
        AppDriver.answer(DialogInterface.BUTTON_POSITIVE);
        // The code is the latest one sent to the same mobile number passed in.
        AppDriver.type(screen, codeField, app.lastCode(mobile));
        AppDriver.tap(screen, submit);
        // The screen finishing is the sign that the code was accepted.
        AppDriver.waitFor(() -> screen.isFinishing());
        assertEquals("激活成功", AppDriver.toast());
    }

    /** Taps the field and picks the item at index in the list dialog it shows. */
    private static void choose(Activity a, int field, int index) {
        AppDriver.tap(a, field);
        // Waits until the list sits inside the showing dialog, since the tap may open it
        // asynchronously.
        AppDriver.waitFor(() -> AppDriver.dialog().isShowing() && AppDriver.dialog().findViewById(R.id.dialog_list) != null);
        ListView list = (ListView) AppDriver.dialog().findViewById(R.id.dialog_list);
        // performItemClick gets a freshly built row view rather than the one on screen, and the
        // index is passed as both position and id.
        list.performItemClick(list.getAdapter().getView(index, null, list), index, index);
        AppDriver.settle();
    }

    /** The clickable row that shows the text, or null. */
    private static View row(View root, String text) {
        // Hidden subtrees, whether INVISIBLE or GONE, are skipped whole, so text that appears only
        // in a hidden part is never found.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            // From a matching text view, the walk climbs to the first clickable ancestor; the loop
            // stops once the parent is no longer a View, so the topmost view is never tested.
            for (View v = root; v.getParent() instanceof View; v = (View) v.getParent()) {
                if (v.isClickable()) {
                    return v;
                }
            }
        }
        // Children are searched depth first in order, so the first match in layout order wins.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = row(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void tapRow(Activity a, String text) {
        // The row is searched again after the wait, because the wait's predicate only reports that
        // the row exists.
        AppDriver.waitFor(() -> row(a.getWindow().getDecorView(), text) != null);
        AppDriver.tap(row(a.getWindow().getDecorView(), text));
    }

    /** Opens the register page from the login page and fills the basic info for the role. */
    private DocSearchPhoneActivity registerBasics(int role, String phone, String email, String name) {
        DocSearchPhoneActivity a = openLogin();
        AppDriver.tap(a, R.id.register_btn);
        // role is the id of the role choice on the register page.
        AppDriver.tap(a, role);
        AppDriver.type(a, R.id.phone_input, phone);
        AppDriver.type(a, R.id.email_input, email);
        // A quote and a backslash, which the request body must escape.
        AppDriver.type(a, R.id.pwd_input, "new\"pass\\123");
        AppDriver.type(a, R.id.name_input, name);
        AppDriver.tap(a, R.id.next_button);
        return a;
    }

    /** Submits the role's page and returns the profile of the user it leaves logged in. */
    private static UserInfo submitRegistration(DocSearchPhoneActivity a, int submit) throws Exception {
        AppDriver.tap(a, submit);
        // The account-centre row showing in settings is taken as the sign of a completed login.
        AppDriver.waitFor(() -> a.findViewById(R.id.setting_account_center).isShown());
        return SearchRepository.getUserInfo(a);
    }

    /** Opens the forgotten-password screen from the login page and sends its first step for the account. */
    private static ForgetPWDActivity forgetPassword(DocSearchPhoneActivity a, String account) {
        AppDriver.tap(a, R.id.forgot_btn);
        ForgetPWDActivity forgot = AppDriver.next(a, ForgetPWDActivity.class);
        AppDriver.type(forgot, R.id.accountinput, account);
        AppDriver.tap(forgot, R.id.nextbutton);
        return forgot;
    }

    @Test
    public void logInShowsEachRefusalOnTheLoginPageThenLogsIn() {
        DocSearchPhoneActivity a = openLogin();
        AppDriver.tap(a, R.id.login_btn);
        // Tapping login with nothing typed gives the empty-username toast.
        assertEquals(a.getString(R.string.username_can_not_be_empty), AppDriver.toast());

        // An unknown account leaves the login page up and clears the username field, as the next
        // two asserts check.
        AppDriver.submitLogin(a, "13800000000", "nosuch1", "未在系统中找到13800000000帐号，请输入正确帐号或注册新帐号。");
        assertTrue(a.findViewById(R.id.login_btn).isShown());
        assertEquals("", ((TextView) a.findViewById(R.id.login_username_input)).getText().toString());

        AppDriver.submitLogin(a, "13812345678", "wrong1001", a.getString(R.string.login_passwordWrong));
        assertTrue(a.findViewById(R.id.login_btn).isShown());

        AppDriver.submitLogin(a, "13812345678", "doc1001pw", "登录成功");
        AppDriver.waitFor(() -> a.findViewById(R.id.setting_account_center).isShown());
    }

    @Test
    public void aCallAfterTwelveHoursRenewsTheTokenAndStoresItsTime() {
        DocSearchPhoneActivity a = openLogin();
        AppDriver.submitLogin(a, "13812345678", "doc1001pw", "登录成功");
        SharedPreferences prefs = a.getSharedPreferences("login db", 0);
        // Moves the stored token time 13 hours back, 46,800,000 ms, which is past twelve hours.
        prefs.edit().putLong("last_token_time", System.currentTimeMillis() - 13 * 3600 * 1000L).commit();
        String token = AuthConstants.sessionToken;

        // Opening favorites makes a call that should renew the token; the test then waits for a
        // new token and for a stored time within the last 60 seconds.
        AppDriver.tap(a, R.id.favorite_menu);
        AppDriver.waitFor(() -> !token.equals(AuthConstants.sessionToken));
        AppDriver.waitFor(() -> System.currentTimeMillis() - prefs.getLong("last_token_time", 0) < 60000);
    }

    @Test
    public void logOutFromSettingsShowsSettingsWithItsLoggedOutRows() {
        DocSearchPhoneActivity a = openLogin();
        AppDriver.submitLogin(a, "13812345678", "doc1001pw", "登录成功");
        AppDriver.tap(a, R.id.setting_logout_account);
        // In this dialog the negative button is the log-out choice, as the asserts after it show.
        AppDriver.answer(DialogInterface.BUTTON_NEGATIVE);

        assertTrue(a.findViewById(R.id.setting_login_account).isShown());
        assertFalse(a.findViewById(R.id.setting_account_center).isShown());
        assertTrue(TextUtils.isEmpty(SearchRepository.getUserId(a)));
        assertEquals(1, mobileChangeReceivers());
    }

    @Test
    public void aNewMobileFromTheUserCentreForcesALogOutAndLogsInAfterwards() throws Exception {
        DocSearchPhoneActivity a = openLogin();
        AppDriver.submitLogin(a, "13812345678", "doc1001pw", "登录成功");
        UserInfoCenterActivity centre = AppDriver.userCentre(a);
        // This row starts the mobile change, and the positive answer confirms the dialog it shows.
        AppDriver.tap(centre, R.id.AuthEmailUserNameArrowItem);
        AppDriver.answer(DialogInterface.BUTTON_POSITIVE);
        UserMobileActiveActivity change = AppDriver.next(centre, UserMobileActiveActivity.class);
        AppDriver.type(change, R.id.ModifyMobileText, "13755556666");
        AppDriver.tap(change, R.id.ModifyMobileButton);
        // The commit button appears once the code has been sent.
        AppDriver.waitFor(() -> change.findViewById(R.id.CommitMobileButton).isShown());
        AppDriver.type(change, R.id.MobileCodeText, app.lastCode("13755556666"));
        AppDriver.tap(change, R.id.CommitMobileButton);
        AppDriver.waitFor(() -> change.isFinishing());

        // giveBack hands the finished change screen's result to the user centre, which must then
        // finish and leave the login page showing with no user id.
        AppDriver.giveBack(change, centre);
        assertTrue(centre.isFinishing());
        assertTrue(a.findViewById(R.id.login_btn).isShown());
        assertTrue(TextUtils.isEmpty(SearchRepository.getUserId(a)));
        assertEquals(1, mobileChangeReceivers());

        // The old password still works with the new mobile as the account name.
        AppDriver.submitLogin(a, "13755556666", "doc1001pw", "登录成功");
    }

    @Test
    public void theUserCentresUnverifiedRowsOpenMobileBindingAndTheVerificationMail() throws Exception {
        DocSearchPhoneActivity a = openLogin();
        AppDriver.submitLogin(a, "chenhui.doc@example.com", "inact1003", "登录成功");
        UserInfoCenterActivity centre = AppDriver.userCentre(a);

        // For this account the same row opens verification at step one, which binds a mobile
        // rather than changing it.
        AppDriver.tap(centre, R.id.AuthEmailUserNameArrowItem);
        VerificationActivity mobile = AppDriver.next(centre, VerificationActivity.class);
        assertTrue(mobile.findViewById(R.id.stepOne).isShown());
        AppDriver.type(mobile, R.id.mailEdit, "18623456789");
        AppDriver.tap(mobile, R.id.submitEmail);
        // The first number is refused with the message_64 toast; the activation with another
        // number then succeeds.
        AppDriver.waitFor(() -> mobile.getString(R.string.message_64).equals(AppDriver.toast()));
        activateByCode(mobile, R.id.mailEdit, R.id.submitEmail, R.id.codeNumber, R.id.nextButton, "13733334444");

        AppDriver.tap(centre, R.id.AuthBirthDateUserNameSmallArrowItem);
        VerificationActivity email = AppDriver.next(centre, VerificationActivity.class);
        // The e-mail row opens the same activity at step three; verifiedButton sends the mail,
        // which is checked in the outbox, and the page moves on to step four.
        assertTrue(email.findViewById(R.id.stepThree).isShown());
        AppDriver.tap(email, R.id.verifiedButton);
        AppDriver.waitFor(() -> app.outbox().contains("MAIL to chenhui.doc@example.com"));
        assertTrue(email.findViewById(R.id.stepFour).isShown());
        // The retry link leads to the e-mail help screen.
        AppDriver.tap(email, R.id.verificationRetry);
        AppDriver.next(email, VerifiEmailHelpActivity.class);
    }

    /** Fills the doctor's page: 京西仁和医院 from the picker, the department at the index, the second title. */
    private DocSearchPhoneActivity registerDoctor(String phone, String email, int department) {
        DocSearchPhoneActivity a = registerBasics(R.id.student_register_prof_doctor, phone, email, "李新医");
        AppDriver.waitFor(() -> a.findViewById(R.id.submit_button_doctor).isShown());
        AppDriver.tap(a, R.id.doctor_title_text);
        // doctor_title_text opens the hospital picker; its rows are tapped level by level down to
        // the hospital, and giveBack then returns the choice to the register page.
        DcotorHospitalActivtiy hospitals = AppDriver.next(a, DcotorHospitalActivtiy.class);
        tapRow(hospitals, "北京");
        tapRow(hospitals, "北京");
        tapRow(hospitals, "海淀区");
        tapRow(hospitals, "京西仁和医院");
        AppDriver.giveBack(hospitals, a);
        // doctor_hospital_input picks from the department list at the given index, and
        // doctor_department_input picks the title.
        choose(a, R.id.doctor_hospital_input, department);
        choose(a, R.id.doctor_department_input, 1);
        return a;
    }

    @Test
    public void aDoctorRegistersWithHospitalDepartmentAndTitleAndIsLoggedIn() throws Exception {
        DocSearchPhoneActivity a = registerDoctor("13911112222", "li.doc@example.com", 2);
        UserInfo profile = submitRegistration(a, R.id.submit_button_doctor);
        // The stored profile and the user centre must both reflect the chosen hospital, department
        // and title.
        assertEquals("Doctor", profile.getUserType());
        assertEquals("京西仁和医院", profile.getHospitalName());
        assertEquals("13911112222", profile.getMobile());
        UserInfoCenterActivity centre = AppDriver.userCentre(a);
        assertEquals("呼吸内科", AppDriver.text(centre, R.id.ProfAreaValue));
        assertEquals("副主任医师", AppDriver.text(centre, R.id.ProfEducationValue));
    }

    @Test
    public void aDoctorRegistersWithTheAppsOwnDepartmentListWhenTheServerHasNone() throws Exception {
        // With no departments from the server, RegisterPageHandler shows the profession list from
        // the app's resources, so index 3 here names an entry of that list.
        app.restartWithoutDepartments();
        DocSearchPhoneActivity a = registerDoctor("13933334444", "wu.doc@example.com", 3);
        submitRegistration(a, R.id.submit_button_doctor);
        assertEquals("神经内科", AppDriver.text(AppDriver.userCentre(a), R.id.ProfAreaValue));
    }

    @Test
    public void aStudentRegistersWithSchoolDegreeAndYearsAndIsLoggedIn() throws Exception {
        // The student registers with an empty e-mail, and the username afterwards equals the
        // phone.
        DocSearchPhoneActivity a = registerBasics(R.id.student_register_prof_student, "13922223333", "", "赵同学");
        AppDriver.waitFor(() -> a.findViewById(R.id.submit_button_student).isShown());
        // student_name_input takes the school, as the profile assert below checks.
        AppDriver.type(a, R.id.student_name_input, "北苑医学院");
        AppDriver.type(a, R.id.student_id_input, "临床医学");
        AppDriver.type(a, R.id.student_school_inout, "S2020001");
        choose(a, R.id.department_input, 1);
        // Picking the start year runs StartYearDismissListener, which sets the field and validates
        // the year range.
        choose(a, R.id.grad_school_id_start_year, 12);
        choose(a, R.id.grad_school_id_end_year, 7);
        UserInfo profile = submitRegistration(a, R.id.submit_button_student);
        assertEquals("Student", profile.getUserType());
        assertEquals("北苑医学院", profile.getStudentInfo().getSchool());
        assertEquals("13922223333", profile.getUsername());
    }

    @Test
    public void anInactiveAccountIsActivatedBySmsCodeWhenItAsksForAFullText() throws Exception {
        DocSearchPhoneActivity a = openLogin();
        AppDriver.submitLogin(a, "chenhui.doc@example.com", "inact1003", "登录成功");
        // A search and a tap on the first result open the detail page, whose search_btn asks for
        // the full text.
        AppDriver.tap(a, R.id.search_menu);
        EditText box = (EditText) a.findViewById(R.id.edittext_search);
        box.setText("高血压");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppDriver.waitFor(() -> a.findViewById(R.id.textview_title).isShown());
        tapRow(a, ((TextView) a.findViewById(R.id.textview_title)).getText().toString());
        AppDriver.waitFor(() -> a.findViewById(R.id.search_btn).isShown());
        AppDriver.tap(a, R.id.search_btn);
        // For an inactive account that request starts ActivateActivity, which is awaited as the
        // next started activity.
        AppDriver.waitFor(() -> Shadows.shadowOf(a).peekNextStartedActivity() != null);
        ActivateActivity activate = AppDriver.next(a, ActivateActivity.class);
        AppDriver.tap(activate, R.id.activate_username_button);
        activateByCode(activate, R.id.activate_new_name_input, R.id.activate_submit_button, R.id.activate_code_input,
                R.id.activate_login_button, "18623456789");
        // Activation must leave the stored profile with the mobile marked as verified.
        assertEquals(true, SearchRepository.getUserInfo(a).getUserVerifyInfo().isMobileVerified());
    }

    @Test
    public void aForgottenPasswordIsResetBySmsCodeAndTheNewOneLogsIn() throws Exception {
        DocSearchPhoneActivity a = openLogin();
        ForgetPWDActivity forgot = forgetPassword(a, "15987654321");
        // Step two appears once the code has been sent to the mobile.
        AppDriver.waitFor(() -> forgot.findViewById(R.id.steptwo).isShown());
        AppDriver.type(forgot, R.id.codeinput, app.lastCode("15987654321"));
        // Here resendbutton is the tap that submits the code and moves the screen to step three.
        AppDriver.tap(forgot, R.id.resendbutton);
        AppDriver.waitFor(() -> forgot.findViewById(R.id.stepthree).isShown());
        AppDriver.type(forgot, R.id.newpasswordinput, "renewed42");
        AppDriver.type(forgot, R.id.confirminput, "renewed42");
        AppDriver.tap(forgot, R.id.forgetsubmit);
        AppDriver.waitFor(() -> forgot.isFinishing());
        // The screen finishing with the reset-success toast ends the job, and the new password
        // then logs in.
        assertEquals(forgot.getString(R.string.message_reset_password_success), AppDriver.toast());

        AppDriver.submitLogin(a, "15987654321", "renewed42", "登录成功");
    }

    /** Taps the button with the network gone, waits for the toast that tells of it, then gives the network back. */
    private static void tapOffline(Activity screen, int button, int toast) {
        ConnectivityManager manager = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be restored after the failed tap.
        NetworkInfo online = manager.getActiveNetworkInfo();
        Shadows.shadowOf(manager).setActiveNetworkInfo(null);
        // Clearing old toasts makes sure the toast waited for comes from this tap.
        ShadowToast.reset();
        AppDriver.tap(screen, button);
        AppDriver.waitFor(() -> screen.getString(toast).equals(AppDriver.toast()));
        Shadows.shadowOf(manager).setActiveNetworkInfo(online);
    }

    @Test
    public void eachForgottenPasswordStepTellsOfALostNetworkAndIsTakenAgain() throws Exception {
        DocSearchPhoneActivity a = openLogin();
        AppDriver.tap(a, R.id.forgot_btn);
        ForgetPWDActivity forgot = AppDriver.next(a, ForgetPWDActivity.class);
        AppDriver.type(forgot, R.id.accountinput, "15987654321");
        tapOffline(forgot, R.id.nextbutton, R.string.send_sms_error);
        // The handler is checked to be idle again before the same button is retried.
        assertFalse(forgot.handler.isLoading());
        AppDriver.tap(forgot, R.id.nextbutton);
        AppDriver.waitFor(() -> forgot.findViewById(R.id.steptwo).isShown());

        AppDriver.type(forgot, R.id.codeinput, app.lastCode("15987654321"));
        // Each step is failed once offline and then repeated online on the same screen.
        tapOffline(forgot, R.id.resendbutton, R.string.send_sms_error);
        AppDriver.tap(forgot, R.id.resendbutton);
        AppDriver.waitFor(() -> forgot.findViewById(R.id.stepthree).isShown());

        AppDriver.type(forgot, R.id.newpasswordinput, "renewed42");
        AppDriver.type(forgot, R.id.confirminput, "renewed42");
        tapOffline(forgot, R.id.forgetsubmit, R.string.message_reset_password_fail);
        AppDriver.tap(forgot, R.id.forgetsubmit);
        AppDriver.waitFor(() -> forgot.isFinishing());
    }

    @Test
    public void aForgottenPasswordIsMailedAndTheOldOneIsRefusedAsChanged() throws Exception {
        DocSearchPhoneActivity a = openLogin();
        ForgetPWDActivity forgot = forgetPassword(a, "liuyang.stu@example.com");
        // For an e-mail account the job ends after a confirming dialog, and the new password
        // arrives in the outbox.
        AppDriver.answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(forgot.isFinishing());
        // The regex skips the non-digits after the colon and captures the 8 word characters
        // starting at the first digit; text after the colon reading "is 4ab9c7de." yields
        // 4ab9c7de.
        Matcher mailed = Pattern.compile("MAIL to liuyang.stu@example.com: \\D*(\\w{8})").matcher(app.outbox());
        assertTrue(mailed.find());

        // The old password is refused with the password-changed message rather than the
        // wrong-password one.
        AppDriver.submitLogin(a, "liuyang.stu@example.com", "stu1002pw", a.getString(R.string.login_passwordhasChange));
        assertTrue(a.findViewById(R.id.login_btn).isShown());
        AppDriver.submitLogin(a, "liuyang.stu@example.com", mailed.group(1), "登录成功");
    }
}
