/*
 * Dismiss handler for DoctorFragment's department list dialog. On a real selection, it reads the
 * label and value, builds a message string and calls IApp.resetSession. Only then does it update
 * the department field and the profile's doctor info.
 */
package com.nordedex.android.fragment;

import android.content.DialogInterface;

import com.nordedex.android.imdview.StringListDialog;
import com.nordedex.android.search.IApp;

final class DepartmentDismissListener implements DialogInterface.OnDismissListener {

	private final StringListDialog dialog;

	DepartmentDismissListener(final DoctorFragment parent, final StringListDialog dialog) {
		this.owner = parent;
		this.dialog = dialog;
	}

	@Override
	public final void onDismiss(final DialogInterface dialog) {
		// -1 means cancelled, and then nothing changes.
		if (this.dialog.getSelectedIndex() != -1) {
			String selectContent = this.dialog.getSelectedItem();
			String value = this.dialog.getSelectedValue();
			final String message = "imdDialog.getSelectContent()--" + selectContent + "," + value;
			// Runs on every non-cancelled selection, before any view or profile change.
			IApp.resetSession();
			this.owner.departmentText.setText(selectContent);
			// The label shown goes to departmentText, while the selected value is stored in the
			// profile's License. This relies on ensureRecord having run.
			this.owner.userProfile.getDoctorInfo().setDepartment(value);
		}
	}

	final DoctorFragment owner;
}
