/*
 * Background check of the registration email. It calls the page's checkEmail and, when the address
 * is taken, warns the user and signals the page's handler. A free address or an empty answer stays
 * silent.
 */
package com.nordedex.android.search.ui;

import android.text.TextUtils;
import android.widget.Toast;

import com.nordedex.android.search.R;

final class CheckEmailRunnable
        implements Runnable {

    CheckEmailRunnable(RegisterPage owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        String s = owner.checkEmail();
        // A null or empty result does nothing, and "true" means the email is still free. Any other
        // value means it is registered: a toast, then handler message 3 for the duplicate dialog.
        if (!TextUtils.isEmpty(s) && !"true".equals(s)) {
            owner.callback.showToastResource(owner.context, R.string.email_in_use, Toast.LENGTH_SHORT);
            owner.handler.sendEmptyMessage(3);
        }
    }

    final RegisterPage owner;
}
