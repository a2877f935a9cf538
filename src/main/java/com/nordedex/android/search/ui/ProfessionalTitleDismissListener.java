/*
 * Dismiss handler for the professional-title dialog that reaches the register page through the
 * click listener, as owner.owner.
 */
package com.nordedex.android.search.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.nordedex.android.imdview.StringListDialog;
import com.nordedex.android.search.data.AppDataStore;

/**
 * Shows the picked label in professionalTitleText and stores the matching value under
 * SELECTED_PREFESSIONAL in the "login db" preferences.
 */
final class ProfessionalTitleDismissListener
        implements DialogInterface.OnDismissListener {

    ProfessionalTitleDismissListener(ProfessionalTitleClickListener clickListener, StringListDialog listDialog, String[] labelArray, String[] valueArray) {
        owner = clickListener;
        dialog = listDialog;
        labels = labelArray;
        values = valueArray;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // -1 means no pick was made, so the field and the stored value stay unchanged.
        if (dialog.getSelectedIndex() == -1) return;
        // The same index reads both arrays, e.g. 2 shows labels[2] and stores values[2], so values
        // must be at least as long as labels.
        int i = dialog.getSelectedIndex();
        owner.owner.professionalTitleText.setText(labels[i]);
        // This is the page's context, not the appContext the click listener used for resources.
        Context context = owner.owner.context;
        String professional = values[i];
        new AppDataStore();
        // Mode 0 is MODE_PRIVATE. commit writes synchronously.
        SharedPreferences.Editor editor = context.getSharedPreferences("login db", Context.MODE_PRIVATE).edit();
        editor.putString("SELECTED_PREFESSIONAL", professional);
        editor.commit();
    }

    private final StringListDialog dialog;

    private final String labels[];

    final ProfessionalTitleClickListener owner;

    private final String values[];
}
