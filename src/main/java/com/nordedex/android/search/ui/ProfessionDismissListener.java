/*
 * When the department list dialog closes with a selection, shows the chosen label in
 * departmentText and saves the matching value through SearchRepository.
 */
package com.nordedex.android.search.ui;

import android.content.DialogInterface;

import com.nordedex.android.imdview.StringListDialog;
import com.nordedex.android.search.core.SearchRepository;

final class ProfessionDismissListener
        implements DialogInterface.OnDismissListener {

    ProfessionDismissListener(RegisterPage owner, StringListDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // A selected index of -1 means nothing was chosen, so the text and the saved department
        // stay as they were.
        if (dialog.getSelectedIndex() == -1) return;
        int i = dialog.getSelectedIndex();
        owner.departmentText.setText(owner.professionOptions[i]);
        // The label comes from professionOptions and the stored value from degreeOptions at the
        // same index i, so the two arrays must line up.
        SearchRepository.saveSelectedDepartment(owner.context, owner.degreeOptions[i]);
    }

    private final StringListDialog dialog;

    final RegisterPage owner;
}
