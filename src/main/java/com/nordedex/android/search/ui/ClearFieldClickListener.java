/*
 * Dialog button handler that empties one input on the register page and moves focus to it,
 * whichever button was pressed.
 */
package com.nordedex.android.search.ui;

import android.content.DialogInterface;

final class ClearFieldClickListener
        implements DialogInterface.OnClickListener {

    ClearFieldClickListener(RegisterPage owner, int fieldId) {
        this.owner = owner;
        this.fieldId = fieldId;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // fieldId 3 selects the email input. Every other value selects the phone input.
        if (fieldId == 3) {
            owner.emailInput.setText(null);
            owner.emailInput.requestFocus();
        } else {
            owner.phoneInput.setText(null);
            owner.phoneInput.requestFocus();
        }
    }

    private final int fieldId;

    final RegisterPage owner;
}
