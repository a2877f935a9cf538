/*
 * Background check of the registration phone number. It calls the page's checkPhone and, when the
 * number is taken, warns the user and signals the page's handler. A free number or an empty answer
 * stays silent.
 */
package com.nordedex.android.search.ui;

import android.text.TextUtils;
import android.widget.Toast;

import com.nordedex.android.search.R;

final class CheckPhoneRunnable
        implements Runnable {

    CheckPhoneRunnable(RegisterPage owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        String s = owner.checkPhone();
        // A null or empty result does nothing, and "true" means the phone is still free. Any other
        // value means it is registered: a toast, then handler message 4 for the duplicate dialog.
        if (!TextUtils.isEmpty(s) && !"true".equals(s)) {
            owner.callback.showToastResource(owner.context, R.string.phone_in_use, Toast.LENGTH_SHORT);
            owner.handler.sendEmptyMessage(4);
        }
    }

    final RegisterPage owner;
}
