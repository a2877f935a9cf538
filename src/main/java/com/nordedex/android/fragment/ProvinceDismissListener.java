package com.nordedex.android.fragment;

import android.content.DialogInterface;

import com.nordedex.android.imdview.StringListDialog;

/**
 * On dismiss, shows the chosen province in the third field and stores its value in the profile's
 * patient info.
 */
final class ProvinceDismissListener implements DialogInterface.OnDismissListener {

    private final StringListDialog dialog;

    ProvinceDismissListener(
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
        	String province = this.dialog.getSelectedItem();
        	this.owner.degreeText.setText(province);
        	this.owner.profile.getStudentInfo().setDegree(this.dialog.getSelectedValue());
        }
    }

    final BaseInfoEditFragment owner;
}
