/*
 * An Android screen that shows the signed-in user's profile and lets them edit it: account,
 * verification states, mobile, email, doc card, practice details and student details. onCreate
 * binds the views and listeners, creates an empty editedProfile and the dialog handler, shows a
 * progress dialog, then starts the profile fetch and the limit request on two background threads.
 * The convert methods rewrite the server's codes in profile into display names, and showProfile
 * copies profile into the views. Edits come back through onActivityResult, which updates a label
 * and, for most fields, records the value in editedProfile when it differs from profile.
 * submitProfile checks the years and starts the save thread, and onSaveFinished reports the result
 * and starts a fresh editedProfile.
 */
package com.nordedex.android.search;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nordedex.android.a.model.Hospital;
import com.nordedex.android.a.model.License;
import com.nordedex.android.a.model.Department;
import com.nordedex.android.a.model.StudentInfo;
import com.nordedex.android.a.model.UserInfo;
import com.nordedex.android.a.model.UserVerifyInfo;
import com.nordedex.android.imdview.StringListDialog;
import com.nordedex.android.search.core.AppLifecycleHelper;
import com.nordedex.android.search.core.ActivityHandler;
import com.nordedex.android.search.core.SearchRepository;
import com.nordedex.android.utils.TextUtil;

import java.util.List;

/**
* User Info Center Activity
*/
public class UserInfoCenterActivity extends Activity
{
  /* current profile */
  UserInfo profile;
  
  /**
   * Name field (Real Name)
   */
  TextView nameText;
  
  TextView schoolText;
  
  TextView majorText;
  
  TextView degreeText;
  
  TextView admissionYearText;
  
  TextView graduationYearText;
  
  TextView studentIdText;
  
  ImageView backButton;
  
  Button saveButton;
  
  /**
   * When true, onSaveFinished closes the activity after its toast. showProfile clears it each time
   * a profile is loaded.
   */
  boolean finishAfterSave;
  
  /**
   * showProfile disables this row once base info is verified, and removes the name's compound
   * drawables.
   */
  RelativeLayout nameRow;
  
  /**
   * Account Row Item
   */
  private RelativeLayout accountRow;
 
  /**
   * User Account
   */
  TextView accountText;
  
  /**
   * 用户类型
   */
  TextView userTypeText;
  
  /**
   * 是否通过实名认证
   */
  TextView verifyStatusText;
  
  /**
   * 当前登录用户手机号
   */
  TextView mobileText;
  
  /**
   * 当前用户手机号是否通过手机激活
   */
  TextView mobileStatusText;
  
  /**
   * 当前用户邮箱地址
   */
  TextView emailText;
  
  /**
   * 当前用户邮箱是否激活
   */
  TextView emailStatusText;
  
  /**
   * 当前用户医生卡号
   */
  TextView docCardText;
  
  /**
   * 当前用户医生卡有效期
   */
  TextView expireDateText;
  
  TextView limitText;
  
  
  private RelativeLayout mobileRow;
  
  private RelativeLayout emailRow;
  
  private RelativeLayout docCardRow;
  
  private RelativeLayout hospitalRow;
  
  private RelativeLayout departmentRow;
  
  private RelativeLayout titleRow;
  
  private RelativeLayout licenseRow;
  
  private RelativeLayout schoolRow;
  
  private RelativeLayout majorRow;
  
  private RelativeLayout degreeRow;
  
  private RelativeLayout admissionYearRow;
  
  private RelativeLayout graduationYearRow;
  
  private RelativeLayout studentIdRow;
  
  /**
   * 修改执业详情
   */
  TextView hospitalText;
  
  TextView departmentText;
  
  TextView titleText;
  
  TextView licenseText;
  
  /**
   * Raw list: showDepartmentPicker casts each element to Department. When it is null or empty, the
   * picker falls back to the bundled department arrays.
   */
  List departments;
  
  /**
   * Collects the edited values that are posted to the server.
   */
  UserInfo editedProfile;
  
  /**
   * Dialog Helper
   */
  ActivityHandler handler = null;

  /**
   * Maps the user type code from the server to its shown name.
   */
  static void convertUserType(UserInfoCenterActivity activity)
  {
    // Without a loaded profile this does nothing. The profile fields are rewritten in place, from
    // code to display text.
    if (activity.profile != null)
    {
      String userType = activity.profile.getUserType();
      // The name and code arrays are matched by index, so both resources must keep the same order
      // and length. Example: a user type equal to codes[2] becomes names[2].
      String[] codes = activity.getResources().getStringArray(R.array.user_type_codes);
      String[] names = activity.getResources().getStringArray(R.array.user_type_names);
      // No match, a null user type included, leaves an empty name. The comparison ignores case.
      String name = "";
      for (int i = 0; i < codes.length; i++)
      {
        if (codes[i].equalsIgnoreCase(userType))
        {
          name = names[i];
          break;
        }
      }
      // Run once per loaded profile. A second run would look the stored name up among the codes
      // and would write an empty string, unless a name also appears there.
      activity.profile.setUserType(name);
    }
  }

  /**
   * Maps the department and title codes from the server to their shown names.
   */
  static void convertPracticeInfo(UserInfoCenterActivity activity)
  {
    // Reads profile with no null check, so profile must already be set. Department and title are
    // rewritten in place, and an unmatched code becomes an empty string. As with convertUserType,
    // a second run on the same profile would look the stored names up among the codes.
    if (activity.profile.getDoctorInfo() != null && !activity.profile.getDoctorInfo().isEmpty())
    {
      String department = activity.profile.getDoctorInfo().getDepartment();
      String[] departmentCodes = activity.getResources().getStringArray(R.array.doctor_hospital_id);
      // This is the same name/code array pair the department picker falls back to, so the two must stay
      // in step.
      String[] departmentNames = activity.getResources().getStringArray(R.array.doctor_hospital_name);
      String departmentName = "";
      for (int i = 0; i < departmentCodes.length; i++)
      {
        if (departmentCodes[i].equalsIgnoreCase(department))
        {
          departmentName = departmentNames[i];
          break;
        }
      }
      activity.profile.getDoctorInfo().setDepartment(departmentName);

      String title = activity.profile.getDoctorInfo().getTitle();
      String titleName = "";
      // This is the same pair showTitlePicker offers, so the picker and this mapping agree.
      String[] titleNames = activity.getResources().getStringArray(R.array.form_prefessional);
      String[] titleCodes = activity.getResources().getStringArray(R.array.prefessional_index);
      for (int i = 0; i < titleCodes.length; i++)
      {
        if (titleCodes[i].equalsIgnoreCase(title))
        {
          titleName = titleNames[i];
          break;
        }
      }
      activity.profile.getDoctorInfo().setTitle(titleName);
    }
  }

  /**
   * Maps the degree code from the server to its shown name.
   */
  static void convertDegree(UserInfoCenterActivity activity)
  {
    // Student info that is missing or empty is left untouched. The array pair matches
    // showDegreePicker.
    if (activity.profile.getStudentInfo() != null && !activity.profile.getStudentInfo().isEmpty())
    {
      // A degree that matches no code, null included, becomes an empty string. Run it only once
      // per loaded profile, because it overwrites the code with a name.
      String degree = activity.profile.getStudentInfo().getDegree();
      String[] codes = activity.getResources().getStringArray(R.array.degree_values);
      String[] names = activity.getResources().getStringArray(R.array.degrees);
      String name = "";
      for (int i = 0; i < codes.length; i++)
      {
        if (codes[i].equalsIgnoreCase(degree))
        {
          name = names[i];
          break;
        }
      }
      activity.profile.getStudentInfo().setDegree(name);
    }
  }

  /**
   * Shows a single-choice list of departments. The choice is not read here: the dismiss listener
   * is given the dialog and is attached after show().
   */
  static void showDepartmentPicker(UserInfoCenterActivity activity)
  {
    // Loaded department options take precedence over the bundled department list. The return below keeps
    // the fallback from also opening.
    if (activity.departments != null && !activity.departments.isEmpty())
    {
      // Both arrays are sized from the same list, so index i in codes and in names refers to the
      // same Department. Any element that is not a Department makes the cast throw
      // ClassCastException.
      String[] codes = new String[activity.departments.size()];
      String[] names = new String[activity.departments.size()];
      // StringListDialog takes the values (the stored codes) first.
      for (int i = 0; i < names.length; i++)
      {
        names[i] = ((Department) activity.departments.get(i)).getCnDepartment();
        codes[i] = ((Department) activity.departments.get(i)).getEnDepartment();
      }
      StringListDialog dialog = new StringListDialog(activity, codes, names);
      dialog.show();
      dialog.setOnDismissListener(new UserInfoLoadedDepartmentDismissListener(activity, dialog));
      return;
    }
    // fall back to the bundled department list
    String[] codes = activity.getResources().getStringArray(R.array.doctor_hospital_id);
    String[] names = activity.getResources().getStringArray(R.array.doctor_hospital_name);
    StringListDialog dialog = new StringListDialog(activity, codes, names);
    dialog.show();
    dialog.setOnDismissListener(new UserInfoBundledDepartmentDismissListener(activity, dialog));
  }

  /**
   * Stores the loaded profile as the base that onActivityResult compares edits against, then fills
   * the views. A null argument changes nothing, not even finishAfterSave.
   */
  static void showProfile(UserInfoCenterActivity activity, UserInfo loadedProfile)
  {
    if (loadedProfile != null)
    {
      // Resets on every load, so the finish-after-save choice starts off false for each profile.
      activity.finishAfterSave = false;
      activity.profile = loadedProfile;
      activity.nameText.setText(loadedProfile.getRealname());
      if (isVerified(loadedProfile.getUserVerifyInfo()))
      {
        // a verified name can no longer be edited
        activity.nameText.setCompoundDrawables(null, null, null, null);
        activity.nameRow.setEnabled(false);
      }
      activity.accountText.setText(loadedProfile.getDisplayName());
      activity.userTypeText.setText(loadedProfile.getUserType());
      // Null verify info counts as unverified, so the label shows the unverified text.
      String verifyStatus = isVerified(loadedProfile.getUserVerifyInfo()) ? activity.getString(R.string.baseinfo_user_type_verify) : activity.getString(R.string.baseinfo_user_type_unverify);
      activity.verifyStatusText.setText(verifyStatus);
      // Without a mobile number, the mobile and status views keep whatever text they already had.
      if (loadedProfile.getMobile() != null)
      {
        activity.mobileText.setText(loadedProfile.getMobile());
        String active = activity.getString(R.string.baseinfo_mobile_info_verify);
        String inactive = activity.getString(R.string.baseinfo_mobile_info_unverify);
        String mobileStatus = !isMobileVerified(loadedProfile.getUserVerifyInfo()) ? inactive : active;
        activity.mobileStatusText.setText(mobileStatus);
      }
      if (loadedProfile.getEmail() != null)
      {
        activity.emailText.setText(loadedProfile.getEmail());
        // Email status reuses the mobile verified and unverified strings.
        String active = activity.getString(R.string.baseinfo_mobile_info_verify);
        String inactive = activity.getString(R.string.baseinfo_mobile_info_unverify);
        String emailStatus = !isEmailVerified(loadedProfile.getUserVerifyInfo()) ? inactive : active;
        activity.emailStatusText.setText(emailStatus);
      }
      // The doc card row shows the invitation code, and the expiry row shows that code's status
      // text.
      activity.docCardText.setText(loadedProfile.getInvitationCode());
      activity.expireDateText.setText(loadedProfile.getInvitationCodeStatus());
      // Practice and doctor fields are filled only when that part is present and non-empty. They
      // show display text, which the convert methods made from the server's codes.
      if (loadedProfile.getDoctorInfo() != null && !loadedProfile.getDoctorInfo().isEmpty())
      {
        activity.hospitalText.setText(loadedProfile.getHospitalName());
        activity.departmentText.setText(loadedProfile.getDoctorInfo().getDepartment());
        activity.titleText.setText(loadedProfile.getDoctorInfo().getTitle());
        activity.licenseText.setText(loadedProfile.getDoctorInfo().getLicenseId());
      }
      // Student fields are filled under the same rule. The degree shows the name that
      // convertDegree produced.
      if (loadedProfile.getStudentInfo() != null && !loadedProfile.getStudentInfo().isEmpty())
      {
        activity.schoolText.setText(loadedProfile.getStudentInfo().getSchool());
        activity.majorText.setText(loadedProfile.getStudentInfo().getMajor());
        activity.degreeText.setText(loadedProfile.getStudentInfo().getDegree());
        activity.admissionYearText.setText(loadedProfile.getStudentInfo().getAdmissionYear());
        activity.graduationYearText.setText(loadedProfile.getStudentInfo().getGraduationYear());
        activity.studentIdText.setText(loadedProfile.getStudentInfo().getStudentId());
      }
    }
  }

  /**
   * Reads the admission and graduation years as a pair of numbers. The check applies only when both
   * are non-empty; then the first must be strictly less than the second. Example: 3 and 5 pass; 5
   * and 3 fail, and so do 4 and 4, each with its own toast.
   */
  final boolean checkRange() {
    String minText = admissionYearText.getText().toString().trim();
    String maxText = graduationYearText.getText().toString().trim();

    if (!(TextUtils.isEmpty(minText) || TextUtils.isEmpty(maxText))) {

      // Integer.parseInt throws NumberFormatException on non-numeric text, so only plain numbers
      // may reach these two views.
      int min = Integer.parseInt(minText);
      int max = Integer.parseInt(maxText);

      if (min > max) {

        Toast.makeText(UserInfoCenterActivity.this, R.string.year_is_not_qualified, Toast.LENGTH_SHORT).show();
        return false;
      } else if (min == max) {

        Toast.makeText(UserInfoCenterActivity.this, R.string.year_is_same, Toast.LENGTH_SHORT).show();
        return false;

      }

    }

    return true;

  }
  
  /**
   * Creates editedProfile with empty doctor and student parts, and only when it is null.
   * onActivityResult can then call getDoctorInfo() and getStudentInfo() on it without a null
   * check. A repeated call keeps the edits already recorded.
   */
  final void initEditedProfile() {

    if (editedProfile == null) {
    	editedProfile = new UserInfo();
    	editedProfile.setDoctorInfo(new License());
    	editedProfile.setStudentInfo(new StudentInfo());
    }
  }

  /**
   * Chooses the toast by user kind. A medical student sees the student success text only if base
   * info is verified and hasRealnameOrStudentInfo holds; anyone else sees the doctor success text
   * when hasRealnameOrDoctorInfo holds. Otherwise both see the common text. Example: a verified
   * student who edited the school gets the student text; the same edit while unverified gets the
   * common text.
   */
  static void onSaveFinished(UserInfoCenterActivity activity)
  {
    Boolean studentResult = isVerified(activity.profile.getUserVerifyInfo()) && activity.profile.isMedicalStudent() && activity.editedProfile.hasRealnameOrStudentInfo();
    Boolean doctorResult = !activity.profile.isMedicalStudent() && activity.editedProfile.hasRealnameOrDoctorInfo();
    if (activity.profile.isMedicalStudent())
    {
      Toast.makeText(activity,
          studentResult.booleanValue() ? activity.getString(R.string.baseinfo_modify_student_success_content) : activity.getString(R.string.baseinfo_modify_common_content), Toast.LENGTH_SHORT).show();
    }
    else
    {
      Toast.makeText(activity,
          doctorResult.booleanValue() ? activity.getString(R.string.baseinfo_modify_doctor_success_content) : activity.getString(R.string.baseinfo_modify_common_content), Toast.LENGTH_SHORT).show();
    }
    // Either kind of change switches only the shown label to unverified. profile and its verify
    // info stay as they were.
    if (activity.editedProfile.hasRealnameOrStudentInfo() || activity.editedProfile.hasRealnameOrDoctorInfo())
    {
      activity.verifyStatusText.setText(R.string.baseinfo_user_type_unverify);
    }
    // finish() does not return from this method, so editedProfile is still reset below.
    if (activity.finishAfterSave)
    {
      activity.finish();
    }
    // Dropping the old object before initEditedProfile makes the next round of edits start empty.
    // Calling initEditedProfile alone would keep the old one.
    activity.editedProfile = null;
    activity.initEditedProfile();
  }

  /**
   * Asks whether to save before leaving. The modified flag picks both the message and the listener
   * pair: with it, the verify-content message and its save and cancel listeners; without it, the
   * common message and the plain save and finish listeners.
   */
  static void showPromptDialog(UserInfoCenterActivity activity, boolean modified)
  {
    if (modified)
    {
      new AlertDialog.Builder(activity).setTitle(R.string.baseinfo_return_unSave_title).setMessage(R.string.baseinfo_return_verify_content)
          .setPositiveButton(R.string.save, new UserInfoReturnVerifySaveListener(activity))
          .setNegativeButton(R.string.login_cancel, new UserInfoCancelFinishListener(activity))
          .create().show();
    }
    else
    {
      new AlertDialog.Builder(activity).setTitle(R.string.baseinfo_return_unSave_title).setMessage(R.string.baseinfo_return_common_content)
          .setPositiveButton(R.string.save, new UserInfoReturnSaveListener(activity))
          .setNegativeButton(R.string.login_cancel, new UserInfoFinishClickListener(activity))
          .create().show();
    }
  }

  /**
   * Null verify info counts as not certified. Otherwise the license-id flag decides.
   */
  static boolean isCertified(UserVerifyInfo uv) {

    if (uv != null) {
      return uv.isLicenseIdVerified();
    }

    return false;
  }

  /**
   * Null verify info counts as unverified. showProfile and onSaveFinished both rely on this.
   */
  static boolean isVerified(UserVerifyInfo uv) {

    if (uv != null) {
      return uv.isBaseInfoVerified();
    }

    return false;
  }

  /**
   * Because the conditions short-circuit, checkRange and its toasts run only when there is a
   * non-empty editedProfile. The waiting dialog is requested before the save thread starts, and
   * nothing happens when a check fails.
   */
  static void submitProfile(UserInfoCenterActivity activity)
  {
    if (activity.editedProfile != null && !activity.editedProfile.isEmpty() && activity.checkRange())
    {
      activity.handler.requestMessageDialog(activity, null, R.string.waiting);
      new Thread(new UserInfoSaveRunnable(activity)).start();
    }
  }

  /**
   * Null verify info counts as unverified. showProfile uses this to set the mobile status label.
   */
  static boolean isMobileVerified(UserVerifyInfo uv) {

    if (uv != null) {
      return uv.isMobileVerified();
    }

    return false;
  }

  /**
   * Null verify info counts as unverified. showProfile uses this to set the email status label.
   */
  static boolean isEmailVerified(UserVerifyInfo uv) {

    if (uv != null) {
      return uv.isEmailVerified();
    }

    return false;
  }  

  static void openMobileVerification(UserInfoCenterActivity activity)
  {
    // activateStatus 2 opens VerificationActivity at its mobile step.
    Intent intent = new Intent(activity.getBaseContext(), VerificationActivity.class);
    intent.putExtra("activateStatus", 2);
    activity.startActivity(intent);
  }

  static void openEmailVerification(UserInfoCenterActivity activity)
  {
    // activateStatus 1 opens VerificationActivity at its verification-mail step.
    Intent intent = new Intent(activity.getBaseContext(), VerificationActivity.class);
    intent.putExtra("activateStatus", 1);
    activity.startActivity(intent);
  }

  /**
   * Passes the shown number as the "mobile" extra. The result returns under request code 10.
   */
  static void openMobileActive(UserInfoCenterActivity activity)
  {
    Intent intent = new Intent(activity.getBaseContext(), UserMobileActiveActivity.class);
    intent.putExtra("mobile", activity.mobileText.getText());
    activity.startActivityForResult(intent, 10);
  }

  /**
   * Opens the modify screen in email mode. The "key" extra and the request code are both 11, and
   * case 11 updates the email labels.
   */
  static void openEmailModify(UserInfoCenterActivity activity)
  {
    Intent intent = new Intent(activity.getBaseContext(), BaseInfoModifyActivity.class);
    intent.putExtra("key", 11);
    intent.putExtra("content", activity.emailText.getText());
    activity.startActivityForResult(intent, 11);
  }

  static void openDocCardModify(UserInfoCenterActivity activity)
  {
    // The "key" extra and the request code are both 12. Case 12 shows the returned doc card number and
    // expiry date, but does not copy them into editedProfile.
    Intent intent = new Intent(activity.getBaseContext(), BaseInfoModifyActivity.class);
    intent.putExtra("key", 12);
    intent.putExtra("content", activity.docCardText.getText());
    activity.startActivityForResult(intent, 12);
  }

  /**
   * Request code 2 sends the chosen hospital to case 2 of onActivityResult.
   */
  static void openHospitalSelect(UserInfoCenterActivity activity)
  {
    activity.startActivityForResult(new Intent(activity, DcotorHospitalActivtiy.class), 2);
  }

  /**
   * Loads departments on a background thread. Until departments is non-empty, showDepartmentPicker
   * shows the bundled list.
   */
  static void loadDepartments(UserInfoCenterActivity activity)
  {
    new Thread(new UserInfoDepartmentsLoadRunnable(activity)).start();
  }

  /**
   * As in the other pickers, codes are passed to the dialog before names.
   */
  static void showTitlePicker(UserInfoCenterActivity activity)
  {
    String[] names = activity.getResources().getStringArray(R.array.form_prefessional);
    String[] codes = activity.getResources().getStringArray(R.array.prefessional_index);
    StringListDialog dialog = new StringListDialog(activity, codes, names);
    dialog.show();
    dialog.setOnDismissListener(new UserInfoTitleDismissListener(activity, dialog));
  }

  static void showDegreePicker(UserInfoCenterActivity activity)
  {
    String[] codes = activity.getResources().getStringArray(R.array.degree_values);
    String[] names = activity.getResources().getStringArray(R.array.degrees);
    StringListDialog dialog = new StringListDialog(activity, codes, names);
    dialog.show();
    dialog.setOnDismissListener(new UserInfoDegreeDismissListener(activity, dialog));
  }

  /**
   * The same array goes to the dialog and to the dismiss listener, so both see identical year
   * entries. The chosen years are what checkRange later compares.
   */
  static void showGraduationYearPicker(UserInfoCenterActivity activity)
  {
    String[] items = TextUtil.getYears();
    StringListDialog dialog = new StringListDialog(activity, items);
    dialog.show();
    dialog.setOnDismissListener(new UserInfoGraduationYearDismissListener(activity, dialog, items));
  }

  /**
   * Shares its year list source with the graduation picker. checkRange compares the two years,
   * admission first.
   */
  static void showAdmissionYearPicker(UserInfoCenterActivity activity)
  {
    String[] items = TextUtil.getYears();
    StringListDialog dialog = new StringListDialog(activity, items);
    dialog.show();
    dialog.setOnDismissListener(new UserInfoAdmissionYearDismissListener(activity, dialog, items));
  }
  
  /**
   * Acts only on RESULT_OK; any other result goes straight to super. Each case expects its extra
   * to be present, because str.equalsIgnoreCase is called on it. Comparisons ignore case: if the
   * name changes from "Li" to "LI", the label shows "LI" but nothing is recorded.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent intent)
  {
    if (resultCode == Activity.RESULT_OK)
    {
      switch (requestCode)
      {        
        case 1: // NAME
        {
          String str = intent.getStringExtra(BaseInfoModifyActivity.KEY_REAL_NAME);
          nameText.setText(str);

          // only record a changed name
          if (!str.equalsIgnoreCase(profile.getRealname())) {
            
        	  editedProfile.setRealname(str);
          }
          break;
        }
        
        case 8: // ACCOUNT
        {
          String str = intent.getStringExtra(BaseInfoModifyActivity.KEY_NICK_NAME);
          accountText.setText(str);

          // only record a changed account
          if (!str.equalsIgnoreCase(profile.getDisplayName())) {
            
            editedProfile.setDisplayName(str);
          }

          break;
        }
        
        case 2: // HOSPITAL
        {
          // The returned extra is used only for the label. The hospital id stored in editedProfile
          // comes from the selection saved in SearchRepository.
          String str = intent.getStringExtra("doctorHospital");
          hospitalText.setText(str);

          Hospital hospital = new Hospital();
          hospital.setDataType("System");
          hospital.setId(SearchRepository.getSelectedHospital(UserInfoCenterActivity.this));
          
          editedProfile.getDoctorInfo().setHospital(hospital);

          String hpStr = "hospitalStr" + str;
          IApp.resetSession();
          String hpKey = "getSelectedHospitalKey-" + SearchRepository.getSelectedHospital(UserInfoCenterActivity.this);
          IApp.resetSession();
          break;
        }
        
        case 3: // LICENSE
        {

          String str = intent.getStringExtra(BaseInfoModifyActivity.KEY_CERTIFICATE_ID);
          licenseText.setText(str);

          // With no practice info the comparison is against null. equalsIgnoreCase(null) is false,
          // so the license is always recorded.
          if (!str.equalsIgnoreCase(profile.getDoctorInfo() != null ? profile.getDoctorInfo().getLicenseId() : null)) {
            
            editedProfile.getDoctorInfo().setLicenseId(str);
          }
          break;
        }
        case 4: // school
        {
          String str = intent.getStringExtra(BaseInfoModifyActivity.KEY_STU_SCHOOL);
          schoolText.setText(str);

          if (!str.equalsIgnoreCase(profile.getStudentInfo() != null ? profile.getStudentInfo().getSchool() : null)) {
        	  
            editedProfile.getStudentInfo().setSchool(str);
          }
          break;
        }
        case 5://  major
        {
          String str = intent.getStringExtra(BaseInfoModifyActivity.KEY_STU_MAJOR);
          majorText.setText(str);

          if (!str.equalsIgnoreCase(profile.getStudentInfo() != null ? profile.getStudentInfo().getMajor() : null)) {
        	  
            editedProfile.getStudentInfo().setMajor(str);

          }
          break;
        }
        case 6://  DEGREE
        {
          String str = intent.getStringExtra(BaseInfoModifyActivity.KEY_STU_DEGREE);
          degreeText.setText(str);

          // Degree and student id are recorded even when unchanged, unlike name, account,
          // license, school and major.
          editedProfile.getStudentInfo().setDegree(str);

          break;
        }
        case 7://  STUDENT ID
        {
          String str = intent.getStringExtra(BaseInfoModifyActivity.KEY_STU_ID);
          studentIdText.setText(str);

          editedProfile.getStudentInfo().setStudentId(str);

          break;
        }
        
        // Nothing here goes into editedProfile. When relogin is true, a broadcast announces the
        // mobile change and this screen closes.
        case 10://  MOBILE
        {
          mobileText.setText(intent.getStringExtra("userMobile"));
          Boolean isRecheck = Boolean.valueOf(intent.getBooleanExtra("relogin", false));
          if (isRecheck.booleanValue())
          {                      
            Intent modifyIntent = new Intent();
            modifyIntent.setAction("cn.modify.mobile.action.broadcast");
            sendBroadcast(modifyIntent);
            finish();
          }        
          break;
        }
        case 11://  EMAIL
        {
          // Only the labels change; the new address is not recorded in editedProfile.
          String str = intent.getStringExtra(BaseInfoModifyActivity.KEY_USER_EMAIL);
          emailText.setText(str);

          // a changed address stays unverified until its activation mail is answered
          if (!str.equalsIgnoreCase(profile.getEmail())) {
            emailStatusText.setText(R.string.baseinfo_mobile_info_unverify);
          }
          break;
        }
        case 12://  DOC CARD
        {          
          String docCard = intent.getStringExtra(BaseInfoModifyActivity.KEY_DOC_CARD);
          docCardText.setText(docCard);
          
          String expireDate = intent.getStringExtra("expireDate");
          expireDateText.setText(expireDate);
          break;
        }
         
        default:
          break;
      }
    }

    // super runs for every result, whether or not a case handled it.
    super.onActivityResult(requestCode, resultCode, intent);
  }

  /**
   * The order matters: views and listeners are bound first, then editedProfile and the handler are
   * created, and only then do the threads start. That way results and callbacks find them set.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.user_info_content);
    AppLifecycleHelper.getInstance();

    // Registered here and removed in onDestroy.
    AppLifecycleHelper.addActivity(UserInfoCenterActivity.this);
 
    backButton = (ImageView) findViewById(R.id.icon);
    backButton.setOnTouchListener(new UserInfoBackTouchListener(
        UserInfoCenterActivity.this));
    backButton.setOnClickListener(new UserInfoBackClickListener(
        UserInfoCenterActivity.this));

    // 设置保存
    saveButton = (Button) findViewById(R.id.logoutButton);
    saveButton.setOnTouchListener(new UserInfoSaveTouchListener(UserInfoCenterActivity.this));
    saveButton.setOnClickListener(new UserInfoSaveClickListener(UserInfoCenterActivity.this));

    // Account View
    nameText = (TextView) findViewById(R.id.AuthNameUserNameValue);
    nameRow = (RelativeLayout) findViewById(R.id.AuthNameItem);
    
    accountText = (TextView) findViewById(R.id.AuthAccountUserNameValue);
    accountRow = (RelativeLayout) findViewById(R.id.AuthAccountUserNameArrowItem);
    
    // user other information, user type, mobile and email, verify
    userTypeText = (TextView) findViewById(R.id.AuthGenderUserNameValue);
    
    verifyStatusText = (TextView) findViewById(R.id.AuthVerifyUserNameValue);
    
    mobileText = (TextView) findViewById(R.id.AuthMobileUserNameValue);
    mobileStatusText = (TextView) findViewById(R.id.AuthMobileUserVerifyName);
    
    // The mobile row is the view with id AuthEmailUserNameArrowItem and the email row is
    // AuthBirthDateUserNameSmallArrowItem. The ids, not the field names, decide which row is
    // which.
    mobileRow = (RelativeLayout) findViewById(R.id.AuthEmailUserNameArrowItem);
    
    emailText = (TextView) findViewById(R.id.AuthEmailUserNameValue);
    emailStatusText = (TextView) findViewById(R.id.AuthEmailUserVerifyName);
    
    emailRow = (RelativeLayout) findViewById(R.id.AuthBirthDateUserNameSmallArrowItem);

    limitText = (TextView) findViewById(R.id.AuthMemoUserNameValue);
    
    docCardText = (TextView) findViewById(R.id.AuthIDNumUserNameValue);
    expireDateText = (TextView) findViewById(R.id.AuthIDNumExpireDateUserNameValue);    
    docCardRow = (RelativeLayout) findViewById(R.id.AuthIDNumArrowItem);

    nameRow.setOnClickListener(new UserInfoRealNameNoOpClickListener(UserInfoCenterActivity.this));
    nameRow.setOnTouchListener(new UserInfoRealNameTouchListener(UserInfoCenterActivity.this));
    accountRow.setOnTouchListener(new UserInfoNickNameTouchListener(UserInfoCenterActivity.this));
    mobileRow.setOnTouchListener(new UserInfoMobileTouchListener(UserInfoCenterActivity.this));
    emailRow.setOnClickListener(new UserInfoEmailNoOpClickListener(UserInfoCenterActivity.this));
    emailRow.setOnTouchListener(new UserInfoEmailTouchListener(UserInfoCenterActivity.this));
        
    docCardRow.setOnClickListener(new UserInfoDocCardNoOpClickListener(UserInfoCenterActivity.this));
    docCardRow.setOnTouchListener(new UserInfoDocCardTouchListener(UserInfoCenterActivity.this));

    // These ids are named for other fields. The field names say which student value each view
    // holds.
    schoolText = (TextView) findViewById(R.id.Degree_Value);
    schoolRow = (RelativeLayout) findViewById(R.id.Degree_Item);
    majorText = (TextView) findViewById(R.id.ClinicalTitle_Value);
    majorRow = (RelativeLayout) findViewById(R.id.ClinicalTitle_Item);
    degreeText = (TextView) findViewById(R.id.sencond_DeptValue);
    degreeRow = (RelativeLayout) findViewById(R.id.DeptItem);
    admissionYearText = (TextView) findViewById(R.id.Specialty_Value);
    admissionYearRow = (RelativeLayout) findViewById(R.id.Specialty_Item);
    graduationYearText = (TextView) findViewById(R.id.DoctorIntro);
    graduationYearRow = (RelativeLayout) findViewById(R.id.DoctorIntro_Item);
    
    studentIdText = (TextView) findViewById(R.id.Certificates);
    studentIdRow = (RelativeLayout) findViewById(R.id.Certificates_Item);

    schoolRow.setOnClickListener(new UserInfoSchoolNoOpClickListener(UserInfoCenterActivity.this));
    schoolRow.setOnTouchListener(new UserInfoSchoolTouchListener(UserInfoCenterActivity.this));

    majorRow.setOnClickListener(new UserInfoMajorNoOpClickListener(UserInfoCenterActivity.this));
    majorRow.setOnTouchListener(new UserInfoMajorTouchListener(UserInfoCenterActivity.this));

    degreeRow.setOnClickListener(new UserInfoDegreeNoOpClickListener(UserInfoCenterActivity.this));
    degreeRow.setOnTouchListener(new UserInfoDegreeTouchListener(UserInfoCenterActivity.this));

    admissionYearRow.setOnClickListener(new UserInfoAdmissionYearNoOpClickListener(UserInfoCenterActivity.this));
    admissionYearRow.setOnTouchListener(new UserInfoAdmissionYearTouchListener(UserInfoCenterActivity.this));

    graduationYearRow.setOnClickListener(new UserInfoGraduationYearNoOpClickListener(UserInfoCenterActivity.this));
    graduationYearRow.setOnTouchListener(new UserInfoGraduationYearTouchListener(UserInfoCenterActivity.this));

    studentIdRow.setOnClickListener(new UserInfoStudentIdNoOpClickListener(UserInfoCenterActivity.this));
    studentIdRow.setOnTouchListener(new UserInfoStudentIdTouchListener(UserInfoCenterActivity.this));
    
    
    // user practice information
    hospitalRow = (RelativeLayout) findViewById(R.id.ProfHospitalItem);
    hospitalText = (TextView) findViewById(R.id.ProfHospitalValue);
    departmentRow = (RelativeLayout) findViewById(R.id.ProfAreaItem);
    departmentText = (TextView) findViewById(R.id.ProfAreaValue);
    titleRow = (RelativeLayout) findViewById(R.id.ProfEducationItem);
    titleText = (TextView) findViewById(R.id.ProfEducationValue);
    
    licenseRow = (RelativeLayout) findViewById(R.id.ProfClinicItem);
    licenseText = (TextView) findViewById(R.id.ProfClinicValue);
    
    
    hospitalRow.setOnClickListener(new UserInfoHospitalNoOpClickListener(UserInfoCenterActivity.this));
    hospitalRow.setOnTouchListener(new UserInfoHospitalTouchListener(UserInfoCenterActivity.this));

    departmentRow.setOnClickListener(new UserInfoDepartmentNoOpClickListener(UserInfoCenterActivity.this));
    departmentRow.setOnTouchListener(new UserInfoDepartmentTouchListener(UserInfoCenterActivity.this));

    titleRow.setOnClickListener(new UserInfoTitleNoOpClickListener(UserInfoCenterActivity.this));
    titleRow.setOnTouchListener(new UserInfoTitleTouchListener(UserInfoCenterActivity.this));
  
    // The license row is the only row here that gets a click listener and no touch listener. The
    // account and mobile rows get only touch listeners.
    licenseRow.setOnClickListener(new UserInfoLicenseClickListener(UserInfoCenterActivity.this));
    
    // Must run before any result arrives, since onActivityResult writes into editedProfile's
    // doctor and student parts.
    initEditedProfile();
    
    handler = new UserInfoHandler(UserInfoCenterActivity.this,
        UserInfoCenterActivity.this);    
    // The progress dialog appears before either thread starts.
    handler.showProgressDialog("", "");  
        
    // The fetch and the limit request run on separate threads, and neither waits for the other.
    new Thread(new UserInfoFetchRunnable(UserInfoCenterActivity.this)).start();
	new Thread(new UserInfoLimitRunnable(UserInfoCenterActivity.this)).start();
  }

  @Override
  protected void onDestroy() {

	  // Deregisters before super.onDestroy, matching the addActivity call in onCreate.
	  AppLifecycleHelper.getInstance();

	  AppLifecycleHelper.removeActivity(UserInfoCenterActivity.this);
	    
	  super.onDestroy();
	    
  }
}
