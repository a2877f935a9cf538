/*
 * Handler built by DoctorFragment that reacts to messages sent after background work. Message 0,
 * sent after a department load, fills a StringListDialog with the loaded departments and attaches
 * a dismiss listener to apply the pick. Message 1 shows the submitted dialog from ActivityHandler.
 * ActivityHandler's own handleMessage runs first for every message.
 */
package com.nordedex.android.fragment;

import android.content.Context;
import android.os.Message;

import com.nordedex.android.a.model.Department;
import com.nordedex.android.imdview.StringListDialog;
import com.nordedex.android.search.R;
import com.nordedex.android.search.core.ActivityHandler;

/**
 * @see DoctorFragment#onCreateView
 */
final class FragmentHandler extends ActivityHandler {

	FragmentHandler(final DoctorFragment parent, final Context context) {
		super(context);
		this.owner = parent;
	}

	@Override
	public final void handleMessage(final Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			// If the load returned nothing or failed, the bundled id and name arrays are used
			// instead, with DefaultDepartmentDismissListener handling the choice.
			if (owner.departmentList != null && !owner.departmentList.isEmpty()) {
				// These are parallel arrays: for each item, options gets getCnDepartment and
				// optionIds gets getEnDepartment, so index i pairs a shown label with its value.
				final String[] options = new String[owner.departmentList.size()];
				final String[] optionIds = new String[owner.departmentList.size()];
				for (int i = 0; i < options.length; ++i) {
					Department department = (Department) owner.departmentList.get(i);
					options[i] = department.getCnDepartment();
					optionIds[i] = department.getEnDepartment(); 
				}
				final StringListDialog dialog = new StringListDialog(owner.getActivity(), optionIds, options);
				// The dismiss listener is attached after show; it is still called because it only
				// runs when the dialog is dismissed.
				dialog.show();
				dialog.setOnDismissListener(new DepartmentDismissListener(owner, dialog));
			} else {
				final String[] optionIds = owner.getActivity().getResources().getStringArray(R.array.doctor_hospital_id);
				final String[] options = owner.getActivity().getResources().getStringArray(R.array.doctor_hospital_name);
				final StringListDialog dialog = new StringListDialog(owner.getActivity(), optionIds, options);
				dialog.show();
				dialog.setOnDismissListener(new DefaultDepartmentDismissListener(owner, dialog));
			}
			break;

		case 1:
			this.showSubmittedDialog();
			break;

		default:
			break;
		}
		return;
	}

	final DoctorFragment owner;
}
