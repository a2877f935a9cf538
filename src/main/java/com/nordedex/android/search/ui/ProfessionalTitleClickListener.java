/*
 * Opens a list dialog of professional titles on the register page and wires
 * ProfessionalTitleDismissListener to it; that listener later shows the picked label and stores
 * its value.
 */
package com.nordedex.android.search.ui;

import android.view.View;

import com.nordedex.android.imdview.StringListDialog;
import com.nordedex.android.search.R;

final class ProfessionalTitleClickListener
        implements View.OnClickListener {

    ProfessionalTitleClickListener(RegisterPage owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // The label and value arrays are parallel. Index i of one maps to index i of the other, so
        // both need the same length and order.
        String[] labels = owner.appContext.getResources().getStringArray(R.array.form_prefessional);
        String[] values = owner.appContext.getResources().getStringArray(R.array.prefessional_index);
        // Only labels are shown and values stay hidden. For example, picking index 1 shows
        // labels[1] and stores values[1].
        StringListDialog dialog = new StringListDialog(owner.context, labels);
        dialog.show();
        // The listener keeps both arrays so the dismiss handler can read the pick.
        dialog.setOnDismissListener(new ProfessionalTitleDismissListener(this, dialog, labels, values));
    }

    final RegisterPage owner;
}
