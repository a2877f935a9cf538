/*
 * Checks the login form on click: an empty account or password shows a short toast and stops
 * there, otherwise a progress message appears and login runs on a new background thread.
 */
package com.nordedex.android.search.ui;

import com.nordedex.android.search.R;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

final class ValidateClickListener implements View.OnClickListener {
    final LoginView owner;

    ValidateClickListener(LoginView ownerin) {
        owner = ownerin;
    }

    @Override
    public final void onClick(View view) {
        // The account is checked first, so with both fields empty only the username toast appears.
        if (TextUtils.isEmpty(owner.accountInput.getText())) {
            Toast.makeText(owner.context, R.string.username_can_not_be_empty, Toast.LENGTH_SHORT).show();
        } else {
            if (TextUtils.isEmpty(owner.passwordInput.getText())) {
                Toast.makeText(owner.context, R.string.password_can_not_be_empty, Toast.LENGTH_SHORT).show();
            } else {
                // The dialog opens before the worker starts, and LoginRunnable dismisses it
                // when done.
                owner.callback.showProgressMessage(null, owner.context.getString(R.string.loginning));
                (new Thread(new LoginRunnable(this))).start();
            }
        }
    }
}
