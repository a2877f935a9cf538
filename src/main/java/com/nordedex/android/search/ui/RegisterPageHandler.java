/*
 * Receives messages for a RegisterPage and turns each code into UI work on that page. The choice
 * made in each list dialog is applied later by the dismiss listener attached to that dialog.
 */
package com.nordedex.android.search.ui;

import android.os.Handler;
import android.os.Message;

import com.nordedex.android.a.model.Department;
import com.nordedex.android.imdview.StringListDialog;
import com.nordedex.android.search.R;

/**
 * Handles page messages: 0 opens a picker, 3 and 4 show the duplicate dialog for the e-mail or
 * phone, and 1 re-enables both submit buttons. Other codes are ignored.
 */
final class RegisterPageHandler extends Handler {
	
	final RegisterPage owner;
	
	RegisterPageHandler(final RegisterPage owner) {
		this.owner = owner;
	}

	@Override
	public final void handleMessage(final Message msg) {
		switch (msg.what) {
		case 0:
			// With no department items, the profession list is shown instead, and the degree
			// options are loaded as well.
			if (owner.pickerItems == null || owner.pickerItems.isEmpty()) {
				owner.degreeOptions = owner.appContext.getResources().getStringArray(R.array.degree_settings);
				owner.professionOptions = owner.appContext.getResources().getStringArray(R.array.professional_settings);
				final StringListDialog lv = new StringListDialog(owner.context, owner.professionOptions);
				lv.show();
				// The dismiss listener is attached after show() and is given the dialog itself, so
				// it can read the selected index once the list closes.
				lv.setOnDismissListener(new ProfessionDismissListener(owner, lv));
				return;
			} else {
				// Every item must be a Department, or the cast throws ClassCastException.
				String[] tmpChoices = new String[owner.pickerItems.size()];
				for (int i = 0; i < tmpChoices.length; i++) {
					// Labels keep list order: for items [A, B] the dialog shows their
					// getCnDepartment() names at indexes 0 and 1, and the same tmpChoices array
					// goes to the listener, so a picked index maps back to the name that was
					// shown.
					tmpChoices[i] = ((Department) owner.pickerItems.get(i)).getCnDepartment();
				}
				final StringListDialog lv = new StringListDialog(owner.context, tmpChoices);
				lv.show();
				lv.setOnDismissListener(new DepartmentDismissListener(owner, lv, tmpChoices));
			}
			break;
		case 3:
			owner.showDuplicateDialog(3);
			break;
		case 4:
			owner.showDuplicateDialog(4);
			break;
		// Code 1 turns both submit buttons back on, whichever role page is showing.
		case 1:
			owner.studentSubmitButton.setEnabled(true);
			owner.doctorSubmitButton.setEnabled(true);
			break;
		}
	}
}
