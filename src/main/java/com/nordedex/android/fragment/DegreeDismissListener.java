/*
 * Reacts to the degree list dialog closing on BaseInfoEditFragment. The dialog gives each entry a
 * label and a separate value, so the text field and the stored degree can hold different strings
 * for the same choice.
 */
package com.nordedex.android.fragment;

import android.content.DialogInterface;

import com.nordedex.android.imdview.StringListDialog;

/**
 * On dismiss, shows the chosen degree in its field and stores its value in the profile's
 * student info.
 */
final class DegreeDismissListener implements DialogInterface.OnDismissListener {

    private final StringListDialog dialog;

    DegreeDismissListener(
            final BaseInfoEditFragment parent,
            final StringListDialog dialog) {
        this.owner = parent;
        this.dialog = dialog;
    }

    @Override
    public final void onDismiss(final DialogInterface dialog) {
        // -1 means nothing was picked, so a cancelled dialog changes nothing.
        if (this.dialog.getSelectedIndex() != -1) {
        	this.dialog.getSelectedIndex();
        	String degree = this.dialog.getSelectedItem();
        	this.owner.degreeText.setText(degree);
        	// Needs a non-null student info on the profile, or this throws after the field text
        	// has changed.
        	this.owner.profile.getStudentInfo().setDegree(this.dialog.getSelectedValue());
        }
    }

    final BaseInfoEditFragment owner;
}
