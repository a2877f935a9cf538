/*
 * Walks each profile task through the screens a user would use, from a freshly launched activity,
 * and checks the values shown afterwards, often by reopening the user centre so the check reads
 * stored data and not the screen just edited. The static steps chain: verification() reaches the
 * form through askForIt(), fillDoctor() uses pickHospital() and pick(), and edit() and
 * pickHospital() hand their result back to the activity that started them with giveBack. List
 * dialogs are answered by pick(), alerts by answer(), and rows are tapped by their shown text.
 */
package com.nordedex.android.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;


/**
 * The profile's jobs against the replacement server, each begun where its user begins it: the
 * user centre from Settings and the account name after logging in from the launcher activity,
 * identity verification from a paper whose full text an unverified account asks for.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest extends AppTest {
    // ---- steps ----

    DocSearchPhoneActivity logIn(String user, String password) {
        // Launches a new activity on every call; tests keep the returned one to open the user
        // centre again later.
        DocSearchPhoneActivity a = app.launch();
        AppDriver.logIn(a, user, password);
        return a;
    }

    /** Saves a verified doctor's changes through the confirm dialog and opens the user centre again. */
    static UserInfoCenterActivity saveAndReopen(DocSearchPhoneActivity a, UserInfoCenterActivity u) {
        // In the user centre logoutButton is the save action; for a verified doctor it first shows
        // a confirm dialog, answered here with the negative button.
        AppDriver.tap(u, R.id.logoutButton);
        assertEquals(u.getString(R.string.baseinfo_modify_info_confirm_content),
                Shadows.shadowOf(AppDriver.alert()).getMessage().toString());
        AppDriver.answer(DialogInterface.BUTTON_NEGATIVE);
        // The save is taken as done once the verification label shows the unverified text, so the
        // saved doctor is no longer shown as verified.
        AppDriver.waitFor(() -> "未认证".equals(AppDriver.text(u, R.id.AuthVerifyUserNameValue)));
        return AppDriver.userCentre(a);
    }

    /** Searches, opens a paper and asks for its full text: the refusal opens the verification form. */
    static BaseInfoVerifiActivity verification(DocSearchPhoneActivity a) {
        AppDriver.tap(a, R.id.search_menu);
        TextView box = (TextView) a.findViewById(R.id.edittext_search);
        box.setText("高血压");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waits for the title text itself rather than the spinner, then taps its clickable
        // ancestor found from the decor view.
        AppDriver.waitFor(() -> AppDriver.byText(a, "社区老年高血压患者血压控制现状及影响因素分析") != null);
        tapRow(a.getWindow().getDecorView(), "社区老年高血压患者血压控制现状及影响因素分析");
        AppDriver.waitFor(() -> a.findViewById(R.id.search_btn).isShown());
        return askForIt(a);
    }

    /** Asks for the open paper; once verified, the app asks first whether to verify again. */
    static BaseInfoVerifiActivity askForIt(DocSearchPhoneActivity a) {
        AppDriver.tap(a, R.id.search_btn);
        // Either the verification activity starts straight away or an alert asks first; only in
        // the second case is the negative answer given, which leads on to the form.
        AppDriver.waitFor(() -> Shadows.shadowOf(a).peekNextStartedActivity() != null
                || (AppDriver.alert() != null && AppDriver.alert().isShowing()));
        if (Shadows.shadowOf(a).peekNextStartedActivity() == null) {
            AppDriver.answer(DialogInterface.BUTTON_NEGATIVE);
        }
        BaseInfoVerifiActivity v = AppDriver.next(a, BaseInfoVerifiActivity.class);
        // The form's userProfile arrives after it opens; waiting for it keeps later reads of
        // prefilled fields from seeing empty views.
        AppDriver.waitFor(() -> v.userProfile != null);
        AppDriver.settle();
        return v;
    }

    /** The doctor's form: hospital, a department from the offered list, and a title. */
    static void fillDoctor(BaseInfoVerifiActivity v, String department) {
        // The left label is tapped before the rows; the hospital row opens the picker, which hands
        // its choice back to the form.
        AppDriver.tap(v, R.id.idValidationLeftLabel);
        AppDriver.tap(v, R.id.layoutDeptName);
        pickHospital(v, "京西仁和医院");
        AppDriver.tap(v, R.id.layoutTime);
        // Only the department list waits, since its items can come from the server; the title list
        // is picked at once.
        waitForList();
        pick(department);
        AppDriver.tap(v, R.id.layoutRole);
        pick("副主任医师");
    }

    /** Submits the form and closes it with the dialog that follows. */
    static void submitAndClose(BaseInfoVerifiActivity v, int button) {
        AppDriver.tap(v, button);
        AppDriver.waitFor(() -> AppDriver.alert() != null && AppDriver.alert().isShowing());
        // Title and message are matched exactly, and the positive answer must finish the form.
        assertEquals("提交成功", Shadows.shadowOf(AppDriver.alert()).getTitle().toString());
        assertEquals("您的认证资料已提交，请等待审核", Shadows.shadowOf(AppDriver.alert()).getMessage().toString());
        AppDriver.answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(v.isFinishing());
    }

    static void waitForList() {
        // The dialog must be showing and already hold dialog_list; a showing dialog without it
        // would make pick() fail.
        AppDriver.waitFor(() -> AppDriver.dialog().isShowing() && AppDriver.dialog().findViewById(R.id.dialog_list) != null);
    }

    /** Picks the shown label in the open list dialog. */
    static void pick(String label) {
        ListView list = (ListView) AppDriver.dialog().findViewById(R.id.dialog_list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Labels are compared with equals, so the whole label must match; performItemClick
            // gets a null view and the index as both position and id. With no match the test fails
            // naming the label.
            if (label.equals(list.getAdapter().getItem(i))) {
                list.performItemClick(null, i, i);
                AppDriver.settle();
                return;
            }
        }
        throw new AssertionError(label + " is not offered");
    }

    /** Taps the row of the list that holds the shown text. */
    static void tapRow(View list, String shown) {
        View row = AppDriver.byText(list, shown);
        // The text view itself has no click listener, so this climbs to the nearest ancestor that
        // has one, such as the row layout.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        AppDriver.tap(row);
    }

    /** Opens the one-field editor from row, types value and confirms it. */
    static void edit(Activity starter, View row, String value) {
        AppDriver.tap(row);
        // The editor is the next activity started by starter; giveBack passes its result to
        // starter, where the value then shows.
        BaseInfoModifyActivity editor = AppDriver.next(starter, BaseInfoModifyActivity.class);
        AppDriver.type(editor, R.id.base_info_modify_input, value);
        AppDriver.tap(editor, R.id.base_info_modify_confirm_button);
        AppDriver.giveBack(editor, starter);
    }

    /** The hospital picker: province, city, area, then the hospital; Back steps up a level. */
    static void pickHospital(Activity starter, String hospital) {
        DcotorHospitalActivtiy picker = AppDriver.next(starter, DcotorHospitalActivtiy.class);
        AppDriver.waitFor(() -> AppDriver.byText(picker, "北京") != null);
        // The province and city lists both hold the same name, so it is tapped in each before an
        // area is opened and one of its hospitals awaited.
        tapRow(picker.findViewById(R.id.listcontainer), "北京");
        tapRow(picker.findViewById(R.id.hospitallist), "北京");
        AppDriver.waitFor(() -> AppDriver.byText(picker, "朝阳区") != null);
        tapRow(picker.findViewById(R.id.sublist), "朝阳区");
        AppDriver.waitFor(() -> AppDriver.byText(picker, "东坝协和医院") != null);
        // Back from the hospital level steps up to the areas; choosing another area must replace
        // the hospital list, which the assertNull on the first area's hospital checks.
        picker.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        tapRow(picker.findViewById(R.id.sublist), "海淀区");
        AppDriver.waitFor(() -> AppDriver.byText(picker, hospital) != null);
        assertNull(AppDriver.byText(picker, "东坝协和医院"));
        tapRow(picker.findViewById(R.id.detaillist), hospital);
        AppDriver.giveBack(picker, starter);
    }

    // ---- the profile shown ----

    @Test
    public void doctorProfileShowsLabelsVipAndALockedVerifiedName() throws Exception {
        UserInfoCenterActivity u = AppDriver.userCentre(logIn("13511112222", "vip1005pw"));
        // A verified doctor's values; tapping the name row starts nothing because a verified name
        // is locked.
        assertEquals("医生", AppDriver.text(u, R.id.AuthGenderUserNameValue));
        assertEquals("已认证", AppDriver.text(u, R.id.AuthVerifyUserNameValue));
        assertEquals("北苑大学第三医院", AppDriver.text(u, R.id.ProfHospitalValue));
        assertEquals("心内科", AppDriver.text(u, R.id.ProfAreaValue));
        assertEquals("主治医师", AppDriver.text(u, R.id.ProfEducationValue));
        assertEquals("110108000123", AppDriver.text(u, R.id.ProfClinicValue));
        assertEquals("VIP", AppDriver.text(u, R.id.AuthMemoUserNameValue));
        AppDriver.tap(u, R.id.AuthNameItem);
        assertNull(Shadows.shadowOf(u).peekNextStartedActivity());
    }

    @Test
    public void studentProfileShowsLabelsAndTheDailyLimit() throws Exception {
        UserInfoCenterActivity u = AppDriver.userCentre(logIn("15987654321", "stu1002pw"));
        // Student values are read from ids as they stand: Specialty_Value holds the start year,
        // DoctorIntro the end year, Certificates the student number, and the memo row the daily
        // download limit.
        assertEquals("医学院学生", AppDriver.text(u, R.id.AuthGenderUserNameValue));
        assertEquals("北苑医科大学", AppDriver.text(u, R.id.Degree_Value));
        assertEquals("临床医学", AppDriver.text(u, R.id.ClinicalTitle_Value));
        assertEquals("硕士", AppDriver.text(u, R.id.sencond_DeptValue));
        assertEquals("2021", AppDriver.text(u, R.id.Specialty_Value));
        assertEquals("2026", AppDriver.text(u, R.id.DoctorIntro));
        assertEquals("2021103", AppDriver.text(u, R.id.Certificates));
        assertEquals("10篇/天", AppDriver.text(u, R.id.AuthMemoUserNameValue));
    }

    @Test
    public void degreeChosenInRegistrationShowsAsItsLabel() throws Exception {
        DocSearchPhoneActivity a = app.launch();
        AppDriver.tap(a, R.id.setting_menu);
        // Registration starts from Settings: the login screen's register button, the student
        // option, the account page, then the student page once next succeeds.
        AppDriver.tap(AppDriver.byText(a, "登录"));
        AppDriver.tap(a, R.id.register_btn);
        AppDriver.tap(a, R.id.student_register_prof_student);
        AppDriver.type(a, R.id.phone_input, "13722223333");
        AppDriver.type(a, R.id.pwd_input, "reg2001pw");
        AppDriver.type(a, R.id.name_input, "孙晓");
        AppDriver.tap(a, R.id.next_button);
        AppDriver.waitFor(() -> a.findViewById(R.id.register_user_student_info_layout).isShown());
        // School, major and number go into fields whose ids read otherwise; degree and years are
        // picked from list dialogs.
        AppDriver.type(a, R.id.student_name_input, "南湖医学院");
        AppDriver.type(a, R.id.student_id_input, "护理学");
        AppDriver.type(a, R.id.student_school_inout, "2024001");
        AppDriver.tap(a, R.id.department_input);
        pick("硕士");
        // The picked label shows on the form at once and again in the user centre after
        // registration ends on the account screen.
        assertEquals("硕士", AppDriver.text(a, R.id.department_input));
        AppDriver.tap(a, R.id.grad_school_id_start_year);
        pick("2024");
        AppDriver.tap(a, R.id.grad_school_id_end_year);
        pick("2027");
        AppDriver.tap(a, R.id.submit_button_student);
        AppDriver.waitFor(() -> a.findViewById(R.id.setting_account_center).isShown());
        assertEquals("硕士", AppDriver.text(AppDriver.userCentre(a), R.id.sencond_DeptValue));
    }

    // ---- editors, pickers and saving ----

    @Test
    public void basicInfoIsKeptOnlyWhenSaved() throws Exception {
        DocSearchPhoneActivity a = logIn("13698765432", "unver1004");
        UserInfoCenterActivity u = AppDriver.userCentre(a);
        AppDriver.tap(u, R.id.AuthNameItem);
        BaseInfoModifyActivity editor = AppDriver.next(u, BaseInfoModifyActivity.class);
        AppDriver.type(editor, R.id.base_info_modify_input, "Wang");
        AppDriver.tap(editor, R.id.base_info_modify_confirm_button);
        // A Latin name is refused with a toast and the editor stays open; the Chinese name is
        // accepted and handed back.
        assertEquals(u.getString(R.string.realName_not_chinese), AppDriver.toast());
        AppDriver.type(editor, R.id.base_info_modify_input, "王杰");
        AppDriver.tap(editor, R.id.base_info_modify_confirm_button);
        AppDriver.giveBack(editor, u);
        edit(u, u.findViewById(R.id.AuthAccountUserNameArrowItem), "杰哥");
        // Edits show in the user centre before anything is saved.
        assertEquals("王杰", AppDriver.text(u, R.id.AuthNameUserNameValue));
        // Leaving by the icon warns of unsaved changes; the negative answer closes the user centre
        // without keeping them.
        AppDriver.tap(u, R.id.icon);
        assertEquals(u.getString(R.string.baseinfo_return_common_content),
                Shadows.shadowOf(AppDriver.alert()).getMessage().toString());
        AppDriver.answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(u.isFinishing());

        UserInfoCenterActivity again = AppDriver.userCentre(a);
        // The reopened centre shows the account's stored name, not the one typed, so the earlier
        // edits were dropped.
        assertEquals("王杰明", AppDriver.text(again, R.id.AuthNameUserNameValue));
        edit(again, again.findViewById(R.id.AuthAccountUserNameArrowItem), "杰哥");
        // This time the save button is used; its toast marks the write, and a fresh user centre
        // shows the new account name.
        AppDriver.tap(again, R.id.logoutButton);
        AppDriver.waitFor(() -> again.getString(R.string.baseinfo_modify_common_content).equals(AppDriver.toast()));
        assertEquals("杰哥", AppDriver.text(AppDriver.userCentre(a), R.id.AuthAccountUserNameValue));
    }

    @Test
    public void titleDepartmentAndLicenceAreSavedAfterTheConfirmDialog() throws Exception {
        DocSearchPhoneActivity a = logIn("13511112222", "vip1005pw");
        UserInfoCenterActivity u = AppDriver.userCentre(a);
        AppDriver.tap(u, R.id.ProfEducationItem);
        // The title list is picked at once and the department list after the wait; the licence
        // number goes through the one-field editor.
        pick("主任医师");
        AppDriver.tap(u, R.id.ProfAreaItem);
        waitForList();
        pick("儿科");
        edit(u, u.findViewById(R.id.ProfClinicItem), "110108000999");
        UserInfoCenterActivity again = saveAndReopen(a, u);
        assertEquals("主任医师", AppDriver.text(again, R.id.ProfEducationValue));
        assertEquals("儿科", AppDriver.text(again, R.id.ProfAreaValue));
        assertEquals("110108000999", AppDriver.text(again, R.id.ProfClinicValue));
    }

    @Test
    public void hospitalPickedInTheUserCentreIsSaved() throws Exception {
        DocSearchPhoneActivity a = logIn("13511112222", "vip1005pw");
        UserInfoCenterActivity u = AppDriver.userCentre(a);
        AppDriver.tap(u, R.id.ProfHospitalItem);
        pickHospital(u, "京西仁和医院");
        // The picked hospital shows at once and again after saving and reopening.
        assertEquals("京西仁和医院", AppDriver.text(u, R.id.ProfHospitalValue));
        assertEquals("京西仁和医院", AppDriver.text(saveAndReopen(a, u), R.id.ProfHospitalValue));
    }

    @Test
    public void studentDetailsAreSavedWhenLeaving() throws Exception {
        DocSearchPhoneActivity a = logIn("15987654321", "stu1002pw");
        UserInfoCenterActivity u = AppDriver.userCentre(a);
        edit(u, u.findViewById(R.id.Degree_Item), "南湖医学院");
        edit(u, u.findViewById(R.id.ClinicalTitle_Item), "预防医学");
        edit(u, u.findViewById(R.id.Certificates_Item), "2022077");
        AppDriver.tap(u, R.id.DeptItem);
        pick("博士");
        AppDriver.tap(u, R.id.Specialty_Item);
        pick("2024");
        AppDriver.tap(u, R.id.DoctorIntro_Item);
        pick("2022");
        // Worked case: with start year 2024, an end year of 2022 comes before it and is refused
        // with the year toast; 2028 is then accepted.
        assertEquals(u.getString(R.string.year_is_not_qualified), AppDriver.toast());
        AppDriver.tap(u, R.id.DoctorIntro_Item);
        pick("2028");
        AppDriver.tap(u, R.id.icon);
        assertEquals(u.getString(R.string.baseinfo_return_verify_content),
                Shadows.shadowOf(AppDriver.alert()).getMessage().toString());
        // Here leaving by the icon asks about saving, and the positive answer saves before the
        // centre closes; the wait covers the save request.
        AppDriver.answer(DialogInterface.BUTTON_POSITIVE);
        AppDriver.waitFor(() -> u.isFinishing());

        UserInfoCenterActivity again = AppDriver.userCentre(a);
        assertEquals("南湖医学院", AppDriver.text(again, R.id.Degree_Value));
        assertEquals("预防医学", AppDriver.text(again, R.id.ClinicalTitle_Value));
        assertEquals("博士", AppDriver.text(again, R.id.sencond_DeptValue));
        assertEquals("2024", AppDriver.text(again, R.id.Specialty_Value));
        assertEquals("2028", AppDriver.text(again, R.id.DoctorIntro));
        assertEquals("2022077", AppDriver.text(again, R.id.Certificates));
    }

    @Test
    public void departmentPickedFromTheAppsListIsSavedWhenTheServerHasNone() throws Exception {
        // The replacement server restarts with no department list, so the dialog offers the app's
        // own list, and a pick from it is still saved.
        app.restartWithoutDepartments();
        DocSearchPhoneActivity a = logIn("13511112222", "vip1005pw");
        UserInfoCenterActivity u = AppDriver.userCentre(a);
        AppDriver.tap(u, R.id.ProfAreaItem);
        waitForList();
        pick("儿科");
        assertEquals("儿科", AppDriver.text(saveAndReopen(a, u), R.id.ProfAreaValue));
    }

    // ---- mobile, e-mail and doc card ----

    @Test
    public void verifiedMobileIsChangedAfterItsConfirmDialog() throws Exception {
        UserInfoCenterActivity u = AppDriver.userCentre(logIn("13812345678", "doc1001pw"));
        AppDriver.tap(u, R.id.AuthEmailUserNameArrowItem);
        // This row's dialog, answered positively, leads to the mobile change screen; the code the
        // server sends is read through app.lastCode once it exists.
        AppDriver.answer(DialogInterface.BUTTON_POSITIVE);
        UserMobileActiveActivity change = AppDriver.next(u, UserMobileActiveActivity.class);
        AppDriver.type(change, R.id.ModifyMobileText, "13900001111");
        AppDriver.tap(change, R.id.ModifyMobileButton);
        AppDriver.waitFor(() -> app.lastCode("13900001111") != null);
        AppDriver.type(change, R.id.MobileCodeText, app.lastCode("13900001111"));
        AppDriver.tap(change, R.id.CommitMobileButton);
        AppDriver.waitFor(() -> change.isFinishing());
        AppDriver.giveBack(change, u);
        assertEquals("13900001111", AppDriver.text(u, R.id.AuthMobileUserNameValue));
        // A finished mobile change also closes the user centre.
        assertTrue(u.isFinishing());
    }

    @Test
    public void verifiedEmailIsChangedAfterItsConfirmDialog() throws Exception {
        UserInfoCenterActivity u = AppDriver.userCentre(logIn("13812345678", "doc1001pw"));
        AppDriver.tap(u, R.id.AuthBirthDateUserNameSmallArrowItem);
        AppDriver.answer(DialogInterface.BUTTON_POSITIVE);
        BaseInfoModifyActivity editor = AppDriver.next(u, BaseInfoModifyActivity.class);
        AppDriver.type(editor, R.id.base_info_modify_input, "zhangwei.doc");
        AppDriver.tap(editor, R.id.base_info_modify_confirm_button);
        // A malformed address is refused with a toast at once; an address already registered needs
        // the server's answer, hence the wait on showedToast.
        assertEquals(u.getString(R.string.baseinfo_email_wrongful_alert), AppDriver.toast());
        AppDriver.type(editor, R.id.base_info_modify_input, "liuyang.stu@example.com");
        AppDriver.tap(editor, R.id.base_info_modify_confirm_button);
        AppDriver.waitFor(() -> ShadowToast.showedToast(u.getString(R.string.baseinfomodify_email_registered)));
        AppDriver.type(editor, R.id.base_info_modify_input, "zw.new@example.com");
        AppDriver.tap(editor, R.id.base_info_modify_confirm_button);
        AppDriver.waitFor(() -> editor.isFinishing());
        // The accepted address closes the editor, the mail shows in app.outbox, and the address is
        // shown as unverified.
        assertTrue(app.outbox().contains("MAIL to zw.new@example.com"));
        AppDriver.giveBack(editor, u);
        assertEquals("zw.new@example.com", AppDriver.text(u, R.id.AuthEmailUserNameValue));
        assertEquals("未验证", AppDriver.text(u, R.id.AuthEmailUserVerifyName));
    }

    @Test
    public void docCardIsRefusedAsNotExisting() throws Exception {
        UserInfoCenterActivity u = AppDriver.userCentre(logIn("13812345678", "doc1001pw"));
        AppDriver.tap(u, R.id.AuthIDNumArrowItem);
        BaseInfoModifyActivity editor = AppDriver.next(u, BaseInfoModifyActivity.class);
        AppDriver.type(editor, R.id.base_info_modify_input, "VIP2024000001");
        AppDriver.tap(editor, R.id.base_info_modify_confirm_button);
        AppDriver.waitFor(() -> AppDriver.alert() != null && AppDriver.alert().isShowing());
        // The doc card number is refused in an alert; after it is dismissed the input is empty and
        // the editor stays open for another try.
        assertEquals(u.getString(R.string.baseinfo_verify_docCard_notExist),
                Shadows.shadowOf(AppDriver.alert()).getMessage().toString());
        AppDriver.answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("", AppDriver.text(editor, R.id.base_info_modify_input));
        assertFalse(editor.isFinishing());
    }

    @Test
    public void failedRequestsOfTheEditorsReachTheUser() throws Exception {
        UserInfoCenterActivity u = AppDriver.userCentre(logIn("13812345678", "doc1001pw"));
        // With the server stopped, the department dialog still opens, shows the failure toast and
        // offers the app's list.
        app.server.stop();
        AppDriver.tap(u, R.id.ProfAreaItem);
        waitForList();
        assertEquals(u.getString(2131231083), AppDriver.toast());
        pick("儿科");
        AppDriver.tap(u, R.id.AuthBirthDateUserNameSmallArrowItem);
        AppDriver.answer(DialogInterface.BUTTON_POSITIVE);
        BaseInfoModifyActivity email = AppDriver.next(u, BaseInfoModifyActivity.class);
        AppDriver.type(email, R.id.base_info_modify_input, "zw.new@example.com");
        AppDriver.tap(email, R.id.base_info_modify_confirm_button);
        AppDriver.waitFor(() -> u.getString(R.string.baseinfomodify_save_email).equals(AppDriver.toast()));
        assertFalse(AppDriver.dialog().isShowing());
        AppDriver.tap(u, R.id.AuthIDNumArrowItem);
        BaseInfoModifyActivity card = AppDriver.next(u, BaseInfoModifyActivity.class);
        AppDriver.type(card, R.id.base_info_modify_input, "VIP2024000001");
        AppDriver.tap(card, R.id.base_info_modify_confirm_button);
        // The doc card failure expects the same string resource id as the department list failure;
        // in both failures no progress dialog stays showing and neither editor closes.
        AppDriver.waitFor(() -> u.getString(2131231083).equals(AppDriver.toast()));
        assertFalse(AppDriver.dialog().isShowing());
        assertFalse(email.isFinishing() || card.isFinishing());
    }

    // ---- identity verification ----

    @Test
    public void studentVerificationIsSubmittedAndItsDegreeShows() throws Exception {
        DocSearchPhoneActivity a = logIn("13698765432", "unver1004");
        // An unverified account reaches the form through the ask-for path.
        BaseInfoVerifiActivity v = verification(a);
        // School, major and student number go in through the one-field editor, degree and years
        // through pick dialogs; submit_button is the student form's submit.
        edit(v, v.findViewById(R.id.department_row), "北苑医科大学");
        edit(v, v.findViewById(R.id.level_row), "临床医学");
        edit(v, v.findViewById(R.id.field_numbers_row), "2023051");
        AppDriver.tap(v, R.id.field_row);
        pick("硕士");
        AppDriver.tap(v, R.id.min_value_row);
        pick("2023");
        AppDriver.tap(v, R.id.max_value_row);
        pick("2026");
        submitAndClose(v, R.id.submit_button);

        // The user centre shows the submitted values right after the form closes.
        UserInfoCenterActivity u = AppDriver.userCentre(a);
        assertEquals("北苑医科大学", AppDriver.text(u, R.id.Degree_Value));
        assertEquals("硕士", AppDriver.text(u, R.id.sencond_DeptValue));
        assertEquals("2023051", AppDriver.text(u, R.id.Certificates));
    }

    @Test
    public void doctorVerificationIsSubmittedAndShowsWhenOpenedAgain() throws Exception {
        DocSearchPhoneActivity a = logIn("13698765432", "unver1004");
        BaseInfoVerifiActivity v = verification(a);
        fillDoctor(v, "儿科");
        submitAndClose(v, R.id.submitButton);

        // askForIt handles either path; the reopened form comes back filled with the submitted
        // hospital, department and title.
        BaseInfoVerifiActivity again = askForIt(a);
        assertEquals("京西仁和医院", AppDriver.text(again, R.id.deptName));
        assertEquals("儿科", AppDriver.text(again, R.id.timeSlot));
        assertEquals("副主任医师", AppDriver.text(again, R.id.role));
    }

    @Test
    public void verificationSubmitsTheDepartmentPickedFromTheAppsList() throws Exception {
        app.restartWithoutDepartments();
        DocSearchPhoneActivity a = logIn("13698765432", "unver1004");
        BaseInfoVerifiActivity v = verification(a);
        fillDoctor(v, "妇产科");
        submitAndClose(v, R.id.submitButton);
        // The department from the app's list reaches the user centre after submitting.
        assertEquals("妇产科", AppDriver.text(AppDriver.userCentre(a), R.id.ProfAreaValue));
    }
}
