/*
 * Handles the graduation year list dialog closing for BaseInfoEditFragment. A picked index selects
 * a string from the options given at construction, which updates the visible field and then the
 * profile. The fragment's range check runs on every dismissal, matching the admission year
 * handler.
 */
package com.nordedex.android.fragment;

import android.content.DialogInterface;

import com.nordedex.android.imdview.StringListDialog;

/**
 * Writes the chosen year into the graduation year field and the student info, then re-checks the range.
 */
final class GraduationYearDismissListener implements DialogInterface.OnDismissListener {

    /**
     * Queried for the selection; the DialogInterface passed to onDismiss is not used.
     */
    private final StringListDialog dialog;
    private final String[] options;

    GraduationYearDismissListener(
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
            this.owner.graduationYearText.setText(options[this.dialog.getSelectedIndex()]);
            // Needs a non-null student info, or this throws after the text field has changed.
            this.owner.profile.getStudentInfo().setGraduationYear(options[this.dialog.getSelectedIndex()]);
        }
        // Runs even when nothing was picked, so the range check always reflects the current
        // values.
        owner.isRangeValid();
    }

    final BaseInfoEditFragment owner;

}
