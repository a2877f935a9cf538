/*
 * Opens ForgetPWDActivity from the owning LoginView's context when clicked, carrying the account
 * field's text along.
 */
package com.nordedex.android.search.ui;

import android.content.Intent;
import android.view.View;

import com.nordedex.android.search.ForgetPWDActivity;

final class ForgetPasswordClickListener implements View.OnClickListener {
    final LoginView owner;

    ForgetPasswordClickListener(LoginView ownerin) {
        owner = ownerin;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(owner.context,ForgetPWDActivity.class);
        // Passes the account field's current text, even when blank, under the key accountInfo.
        intent.putExtra("accountInfo",owner.accountInput.getText().toString());
        owner.context.startActivity(intent);
    }
}
