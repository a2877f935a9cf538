/*
 * Dismiss handler for a department list dialog on DoctorFragment. When an entry was picked, it
 * shows the entry's label and stores its value in the profile's doctor info. Unlike
 * DepartmentDismissListener, it neither builds a message nor calls IApp.resetSession.
 */
package com.nordedex.android.fragment;

import android.content.DialogInterface;

import com.nordedex.android.imdview.StringListDialog;
import com.nordedex.android.search.core.SearchRepository;

final class DefaultDepartmentDismissListener implements DialogInterface.OnDismissListener {

	private final StringListDialog dialog;

	DefaultDepartmentDismissListener(final DoctorFragment parent, final StringListDialog dialog) {
		this.owner = parent;
		this.dialog = dialog;
	}

	@Override
	public final void onDismiss(final DialogInterface dialog) {
		// Does nothing on cancel (-1).
		if (this.dialog.getSelectedIndex() != -1) {
			String selectContent = this.dialog.getSelectedItem();
			this.owner.departmentText.setText(selectContent);
			// As on the department path, the value goes into userProfile and the label into
			// departmentText.
			this.owner.userProfile.getDoctorInfo().setDepartment(this.dialog.getSelectedValue());
		}
	}

	final DoctorFragment owner;
}
