/*
 * Applies a title picked in the StringListDialog to DoctorFragment once the dialog closes.
 */
package com.nordedex.android.fragment;

import android.content.DialogInterface;

import com.nordedex.android.imdview.StringListDialog;

final class TitleDismissListener implements DialogInterface.OnDismissListener {

	private final StringListDialog dialog;

	TitleDismissListener(final DoctorFragment parent, final StringListDialog dialog) {
		this.owner = parent;
		this.dialog = dialog;
	}

	@Override
	public final void onDismiss(final DialogInterface dialog) {
		// An index of -1 means the dialog closed with nothing picked, which leaves the text and
		// record unchanged. Otherwise the shown item goes to the view and its value to the
		// License.
		if (this.dialog.getSelectedIndex() != -1) {
			String selectContent = this.dialog.getSelectedItem();
			this.owner.titleText.setText(selectContent);
			this.owner.userProfile.getDoctorInfo().setTitle(this.dialog.getSelectedValue());
		}
	}

	final DoctorFragment owner;
}
