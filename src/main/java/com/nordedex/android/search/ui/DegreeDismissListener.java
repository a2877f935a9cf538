package com.nordedex.android.search.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.nordedex.android.imdview.StringListDialog;
import com.nordedex.android.search.data.AppDataStore;

/**
 * Saves the degree picked in the list dialog. The label shown comes from degreeLabels and the
 * stored value from degreeValues, both at the same index.
 */
final class DegreeDismissListener
        implements DialogInterface.OnDismissListener {

    DegreeDismissListener(RegisterPage owner, StringListDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // -1 means the dialog closed without a pick, so nothing is shown or saved.
        if (dialog.getSelectedIndex() == -1) return;
        int i = dialog.getSelectedIndex();
        owner.degreeText.setText(owner.degreeLabels[i]);
        Context context = owner.context;
        String degree = owner.degreeValues[i];
        new AppDataStore();
        // Mode 0 is MODE_PRIVATE. commit writes synchronously before onDismiss returns.
        SharedPreferences.Editor editor = context.getSharedPreferences("login db", Context.MODE_PRIVATE).edit();
        editor.putString("SELECTED_DEGREE", degree);
        editor.commit();
    }

    private final StringListDialog dialog;

    final RegisterPage owner;
}
