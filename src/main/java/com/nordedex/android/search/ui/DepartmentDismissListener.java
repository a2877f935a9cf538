/*
 * Applies a choice from the department picker when its dialog closes. The picked label goes into
 * the page's department field, and the matching Department from pickerItems is saved through
 * SearchRepository. The dialog, labels and pickerItems must all be built in the same order.
 */
package com.nordedex.android.search.ui;

import android.content.DialogInterface;

import com.nordedex.android.a.model.Department;
import com.nordedex.android.imdview.StringListDialog;
import com.nordedex.android.search.core.SearchRepository;

final class DepartmentDismissListener
        implements DialogInterface.OnDismissListener {

    DepartmentDismissListener(RegisterPage owner, StringListDialog dialog, String[] labels) {
        this.owner = owner;
        this.dialog = dialog;
        this.labels = labels;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // -1 means nothing was picked, so the field and the saved department stay unchanged.
        if (dialog.getSelectedIndex() == -1) return;
        // The same index addresses both lists, e.g. 2 shows labels[2] and saves pickerItems
        // element 2.
        int i = dialog.getSelectedIndex();
        owner.departmentText.setText(labels[i]);
        // labels and pickerItems share indices. Each entry is cast to Department and its English
        // name saved, the code that the user centre and the verification form store and show.
        SearchRepository.saveSelectedDepartment(owner.context, ((Department) owner.pickerItems.get(i)).getEnDepartment());
    }

    private final StringListDialog dialog;

    private final String labels[];

    final RegisterPage owner;
}
