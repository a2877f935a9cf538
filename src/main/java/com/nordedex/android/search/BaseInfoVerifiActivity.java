/*
 * Shows the verification form for the user's role: a select fragment from the layout, plus an edit
 * fragment and a doctor fragment that share one container. onCreate opens a progress dialog and
 * starts BaseInfoVerifiLoadTask on a new thread, and the handler receives its result as one of the
 * message constants below. fillDoctorLabels and fillStudentLabels turn the stored codes in the
 * profile into display names. A real name edited in BaseInfoModifyActivity comes back through
 * onActivityResult and is passed to both fragments. Registration with AppLifecycleHelper is made
 * in onCreate and undone in onDestroy.
 */
package com.nordedex.android.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.nordedex.android.a.model.UserInfo;
import com.nordedex.android.fragment.BaseInfoEditFragment;
import com.nordedex.android.fragment.BaseInfoVerifiSelectFragment;
import com.nordedex.android.fragment.DoctorFragment;
import com.nordedex.android.search.core.AppLifecycleHelper;
import com.nordedex.android.search.core.BaseHandler;

public class BaseInfoVerifiActivity extends FragmentActivity {
	/**
	 * onActivityResult handles only request code 1, the value of REQUEST_CODE_ONE.
	 */
	static int REQUEST_CODE_ONE = 1;
	static int REQUEST_CODE_TWO = 2;

	/** Sent by BaseInfoVerifiLoadTask: a doctor profile stays on the doctor tab, any other moves to the student tab. */
	static final int MSG_DOCTOR = 1;
	static final int MSG_OTHER = 2;

	private ImageView closeButton;

	BaseInfoEditFragment editFragment;
	DoctorFragment doctorFragment;
	UserInfo userProfile = null;
	BaseInfoVerifiSelectFragment selectFragment;

	BaseHandler handler = new BaseInfoVerifiHandler(this, this);

	/* Replaces the doctor info codes by their display names */
	static void fillDoctorLabels(BaseInfoVerifiActivity activity) {
		// Each code is matched case-insensitively against a code array and replaced by the entry
		// at the same index of the parallel name array; an unmatched code becomes an empty string.
		// For example, a department code equal to the third entry of doctor_hospital_id becomes
		// the third entry of doctor_hospital_name. The profile is changed in place, so after one
		// call these fields hold names, not codes.
		if(activity.userProfile.getDoctorInfo() != null && !activity.userProfile.getDoctorInfo().isEmpty()) {
			String departmentCode = activity.userProfile.getDoctorInfo().getDepartment();
			String[] departmentCodes = activity.getResources().getStringArray(R.array.doctor_hospital_id);
			String[] departmentNames = activity.getResources().getStringArray(R.array.doctor_hospital_name);
			String departmentName = "";
			for(int index = 0; index < departmentCodes.length; index++) {
				if(departmentCodes[index].equalsIgnoreCase(departmentCode)) {
					departmentName = departmentNames[index];
					break;
				}
			}
			activity.userProfile.getDoctorInfo().setDepartment(departmentName);
			String titleCode = activity.userProfile.getDoctorInfo().getTitle();
			String titleName = "";
			String[] titleNames = activity.getResources().getStringArray(R.array.form_prefessional);
			// Title names and codes pair by index, the same way as the department arrays above.
			String[] titleCodes = activity.getResources().getStringArray(R.array.prefessional_index);
			for(int index = 0; index < titleCodes.length; index++) {
				if(titleCodes[index].equalsIgnoreCase(titleCode)) {
					titleName = titleNames[index];
					break;
				}
			}
			activity.userProfile.getDoctorInfo().setTitle(titleName);
		}
	}

	/* Replaces the student info code by its display name */
	static void fillStudentLabels(BaseInfoVerifiActivity activity) {
		// Uses the same index pairing as fillDoctorLabels, with degree_values as codes and degrees
		// as names; an unmatched degree also becomes an empty string.
		if(activity.userProfile.getStudentInfo() != null && !activity.userProfile.getStudentInfo().isEmpty()) {
			String degreeCode = activity.userProfile.getStudentInfo().getDegree();
			String[] degreeCodes = activity.getResources().getStringArray(R.array.degree_values);
			String[] degreeNames = activity.getResources().getStringArray(R.array.degrees);
			String degreeName = "";
			for(int index = 0; index < degreeCodes.length; index++) {
				if(degreeCodes[index].equalsIgnoreCase(degreeCode)) {
					degreeName = degreeNames[index];
					break;
				}
			}
			activity.userProfile.getStudentInfo().setDegree(degreeName);
		}
	}

	public final void showEditPanel() {
		// Shows the edit panel and hides the doctor container; showDoctorPanel does the reverse.
		editFragment.showPanel();
		doctorFragment.hideContainer();
	}

	public final void showDoctorPanel() {
		doctorFragment.showContainer();
		editFragment.hidePanel();
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Cancelled results are ignored. For code 1, the name read under
		// BaseInfoModifyActivity.KEY_REAL_NAME goes to both fragments so they show the same value.
		if(resultCode == RESULT_OK) {
			switch(requestCode) {
			case 1:
				String name = intent.getStringExtra(BaseInfoModifyActivity.KEY_REAL_NAME);
				doctorFragment.applyName(name);
				editFragment.applyName(name);
				break;
			}
		}
	}
	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.base_info_verifi);
		AppLifecycleHelper.getInstance();
		AppLifecycleHelper.addActivity(this);
		// The select fragment is declared in the layout, so it can be looked up right after
		// setContentView; the other two are added in code below.
		selectFragment = (BaseInfoVerifiSelectFragment) getSupportFragmentManager().findFragmentById(R.id.base_info_verifi_select_fragment);
		closeButton = (ImageView) findViewById(R.id.base_info_verifi_close_icon);
		closeButton.setOnClickListener(new BaseInfoVerifiNoopClickListener(this));
		closeButton.setOnTouchListener(new BaseInfoVerifiBackTouchListener(this));
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		doctorFragment = DoctorFragment.newInstance();
		editFragment = BaseInfoEditFragment.newInstance();
		// Both fragments share one container. Which one is visible is switched by showEditPanel and
		// showDoctorPanel.
		transaction.add(R.id.base_info_verifi_edit_fragment, editFragment);
		transaction.add(R.id.base_info_verifi_edit_fragment, doctorFragment);
		transaction.commit();
		/* Load profile */
		handler.showProgressDialog("", "");
		new Thread(new BaseInfoVerifiLoadTask(this)).start();
	}
	@Override
	protected void onDestroy() {
		// Unregisters here rather than in finish, so the entry stays until the activity is
		// actually destroyed.
		AppLifecycleHelper.getInstance();
		AppLifecycleHelper.removeActivity(this);
		super.onDestroy();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the activity and consumes the event.
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
