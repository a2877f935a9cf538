/*
 * Handles the admission year list dialog closing for BaseInfoEditFragment. A picked index is
 * looked up in the option array given at construction, and that string updates the visible field
 * first and then the profile. The fragment's range check then runs on every dismissal.
 */
package com.nordedex.android.fragment;

import android.content.DialogInterface;

import com.nordedex.android.imdview.StringListDialog;

/**
 * Writes the chosen year into the admission year field and the student info, then re-checks the range.
 */
final class AdmissionYearDismissListener implements DialogInterface.OnDismissListener {

    /**
     * Queried for the selection; the DialogInterface passed to onDismiss is not used.
     */
    private final StringListDialog dialog;
    private final String[] options;

    AdmissionYearDismissListener(
            final BaseInfoEditFragment parent,
            final StringListDialog dialog,
            final String[] options) {
        this.owner = parent;
        this.dialog = dialog;
        this.options = options;
    }

    @Override
    public final void onDismiss(final DialogInterface dialog) {
        if (this.dialog.getSelectedIndex() != -1) {
            // The selected index is used directly into options, so options must follow the
            // dialog's list order.
            this.owner.admissionYearText.setText(options[this.dialog.getSelectedIndex()]);
            // Needs a non-null student info, or this throws after the text field has already
            // changed.
            this.owner.profile.getStudentInfo().setAdmissionYear(options[this.dialog.getSelectedIndex()]);
        }
        // Runs even when nothing was picked, so the range check always reflects the current
        // values.
        this.owner.isRangeValid();
    }

    final BaseInfoEditFragment owner;
}
