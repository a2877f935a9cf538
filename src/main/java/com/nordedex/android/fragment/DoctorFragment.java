/*
 * Form fragment in which a doctor enters a name, hospital, department and title before submitting
 * them. Each row gets both a click listener and a touch listener. For the department row, the
 * touch listener starts a department load, and for the title row it opens a title list dialog.
 * Picked values go both into the row's TextView and into the userProfile record, which
 * ensureRecord creates during view creation. Fields are package-private so that the listener,
 * handler and runnable classes in this package can read and set them directly.
 */
package com.nordedex.android.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nordedex.android.a.model.Hospital;
import com.nordedex.android.a.model.License;
import com.nordedex.android.a.model.UserInfo;
import com.nordedex.android.search.DcotorHospitalActivtiy;
import com.nordedex.android.search.IApp;
import com.nordedex.android.search.R;
import com.nordedex.android.search.core.ActivityHandler;
import com.nordedex.android.search.core.SearchRepository;
import com.nordedex.android.utils.TextUtil;

import java.util.List;

public final class DoctorFragment extends Fragment {

	/**
	 * Holds the most recent instance from newInstance; each call replaces it.
	 */
	private static DoctorFragment instance;
	
	public static DoctorFragment newInstance() {
		instance = new DoctorFragment();
		return instance;
	}

	private LinearLayout container;

	private RelativeLayout nameLayout;
	private RelativeLayout hospitalLayout;
	private RelativeLayout departmentLayout;
	private RelativeLayout titleLayout;

	/**
	 * The record being filled in. ensureRecord makes sure it and its License exist, and
	 * resetRecord swaps in a fresh one.
	 */
	UserInfo userProfile;

	TextView hospitalText;
	TextView nameText;
	TextView departmentText;
	TextView titleText;
	Button submitButton;

	/**
	 * Raw list that LoadDataRunnable fills on a worker thread and FragmentHandler reads to build
	 * the department dialog; its items are cast to Department.
	 */
	List departmentList;
	
    ActivityHandler handler = null;

	// Validates the form, then submits the record in the background
	final void submitRecord() {
		// Only one message is shown per call, because the checks run in the order name,
		// department, title, hospital and the first failure wins.
		boolean valid = false;
		final FragmentActivity activity = getActivity();
		// The name format is checked first, so the empty and length checks below only run for
		// names TextUtil.isChinese accepts.
		if (!TextUtil.isChinese(nameText.getText().toString().trim())) {
			handler.showToastResource(activity, R.string.realName_not_chinese, Toast.LENGTH_SHORT);
		} else if (TextUtils.isEmpty(nameText.getText().toString().trim())) {
			handler.showToastResource(activity, R.string.realName_can_not_empty, Toast.LENGTH_SHORT);
		} else if (nameText.getText().toString().trim().length() < 2) {
			handler.showToastResource(activity, R.string.realName_length_error, Toast.LENGTH_SHORT);
		} else if (TextUtils.isEmpty(departmentText.getText().toString().trim())) {
			Toast.makeText(activity, R.string.department_can_not_empty, Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(titleText.getText().toString().trim())) {
			Toast.makeText(activity, R.string.prefessional_title_can_not_empty, Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(hospitalText.getText().toString().trim())) {
			Toast.makeText(activity, R.string.hospital_can_not_empty, Toast.LENGTH_SHORT).show();
		} else {
			valid = true;
		}
		if (valid) {
			// A non-empty profile is saved on a worker thread behind a waiting dialog. Otherwise
			// only the account status is stored, and message 1 tells FragmentHandler to show the
			// submitted dialog.
			if (userProfile != null && !userProfile.isEmpty()) {
				handler.requestMessageDialog(getActivity(), "", R.string.waiting);
				new Thread(new ParentSaveRunnable(this)).start();
			} else {
				SearchRepository.saveAccountStatus(getActivity());
				handler.sendEmptyMessage(1);
			}
		}
	}
	
	/**
	 * Creates a record with an empty License only when none exists, so repeated calls keep any
	 * values already entered.
	 */
	final void ensureRecord() {
		if(userProfile == null) {
			userProfile = new UserInfo();
			License info = new License();
			userProfile.setDoctorInfo(info);
		}
		return;
	}

	/**
	 * Nulling the record first makes ensureRecord build a new one, which drops every entered
	 * value.
	 */
	final void resetRecord() {
		userProfile = null;
		ensureRecord();
	}

	final void showHospitalPicker() {
		// Request code 2 is matched in onActivityResult to read the chosen hospital.
		startActivityForResult(new Intent(getActivity(), DcotorHospitalActivtiy.class), 2);
	}

	/**
	 * Hospital, department and title are copied only when the record carries a non-empty License;
	 * otherwise those rows keep their current text.
	 */
	public final void bindRecord(final UserInfo record) {
		nameText.setText(record.getRealname());
		License info = record.getDoctorInfo();
		if(info != null && !info.isEmpty()){
			hospitalText.setText(record.getHospitalName());
			departmentText.setText(record.getDoctorInfo().getDepartment());
			titleText.setText(record.getDoctorInfo().getTitle());
		}
	}


	public final void applyName(final String value) {
		nameText.setText(value);
		// userProfile must already exist here; onCreateView ensures this through ensureRecord.
		userProfile.setRealname(value);
	}
	
	public final void showContainer() {
		container.setVisibility(View.VISIBLE);
	}
	
	public final void hideContainer() {
		container.setVisibility(View.GONE);
	}
	
	@Override
	public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        String result = null;
		// Only an OK result with request code 2 changes anything, and every result is still passed
		// on to the superclass afterwards.
		if(resultCode == Activity.RESULT_OK) {
			switch(requestCode) {
			case 2:
			// The shown text comes from the intent extra. The hospital id stored on the record is
			// instead read from SearchRepository's saved selection and tagged with data type
			// System.
			result = data.getStringExtra("doctorHospital");
			hospitalText.setText(result);
			Hospital hospital = new Hospital();
			hospital.setDataType("System");
			hospital.setId(SearchRepository.getSelectedHospital(getActivity()));
			userProfile.getDoctorInfo().setHospital(hospital);
			final String hospitalStr = "hospitalStr" + result;
			IApp.resetSession();
			final String selectedKey = "getSelectedHospitalKey-"+SearchRepository.getSelectedHospital(getActivity());
			IApp.resetSession();
			break;
			default:
			break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public final View onCreateView(
			final LayoutInflater inflater, final ViewGroup container,
			final Bundle savedInstanceState) {

		final View fragmentView = inflater.inflate(R.layout.fragment_doctor, container, false);
		
		this.container = (LinearLayout) fragmentView.findViewById(R.id.container);
		nameLayout = (RelativeLayout) fragmentView.findViewById(R.id.layoutHospital);
		nameText = (TextView) fragmentView.findViewById(R.id.patientName);
		hospitalLayout = (RelativeLayout) fragmentView.findViewById(R.id.layoutDeptName);
		hospitalText = (TextView) fragmentView.findViewById(R.id.deptName);
		departmentLayout = (RelativeLayout) fragmentView.findViewById(R.id.layoutTime);
		departmentText = (TextView) fragmentView.findViewById(R.id.timeSlot);
		titleLayout = (RelativeLayout) fragmentView.findViewById(R.id.layoutRole);
		titleText = (TextView) fragmentView.findViewById(R.id.role);
		submitButton = (Button) fragmentView.findViewById(R.id.submitButton);

		// Every row and the submit button get a click listener plus a separate touch listener; for
		// the department and title rows, the touch listener acts when the finger is released.
		this.container.setOnTouchListener(new ParentNoopTouchListener(this));
		nameLayout.setOnClickListener(new ParentEmptyClickListener(this));
		nameLayout.setOnTouchListener(new ParentEditNameTouchListener(this));
		hospitalLayout.setOnClickListener(new ParentBlankClickListener(this));
		hospitalLayout.setOnTouchListener(new ParentHospitalPickTouchListener(this));
		departmentLayout.setOnClickListener(new DepartmentNoopClickListener(this));
		departmentLayout.setOnTouchListener(new RefreshTouchListener(this));
		titleLayout.setOnClickListener(new ClickNoopListener(this));
		titleLayout.setOnTouchListener(new OptionsTouchListener(this));
		submitButton.setOnClickListener(new ParentNoopClickListener(this));
		submitButton.setOnTouchListener(new ParentSubmitTouchListener(this));
		// The handler is created only here, so submitRecord and the background runnables depend on
		// the view having been created first.
		handler = new FragmentHandler(this, getActivity());

		// Makes sure userProfile and its License exist before any listener or dismiss callback
		// writes into them.
		this.ensureRecord();

		return fragmentView;
	}

}
