/*
 * Dialog button handler on the register page. It opens ForgetPWDActivity with the entered email or
 * phone as the accountInfo extra, then calls submitRegister on the page.
 */
package com.nordedex.android.search.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.nordedex.android.search.ForgetPWDActivity;

final class ForgetPasswordDialogListener
        implements DialogInterface.OnClickListener {

    /**
     * fieldId 3 selects the email field. Any other value selects the phone field.
     */
    ForgetPasswordDialogListener(RegisterPage owner, int fieldId) {
        this.owner = owner;
        this.fieldId = fieldId;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(owner.context, ForgetPWDActivity.class);

        String email;
        // For example, fieldId 3 sends emailInput's text, while 2 or any other number sends
        // phoneInput's text.
        if (fieldId == 3)
            email = owner.emailInput.getText().toString();
        else
            email = owner.phoneInput.getText().toString();

        intent.putExtra("accountInfo", email);
        ((Activity) owner.context).startActivity(intent);
        // submitRegister also runs after the forgot-password screen is started.
        owner.submitRegister();
    }

    private final int fieldId;

    final RegisterPage owner;
}
