package com.nordedex.android.search.ui;

import android.text.TextUtils;

import com.nordedex.android.search.R;

final class CheckAltStatusRunnable
        implements Runnable {

    CheckAltStatusRunnable(RegisterPage paramRegisterPage) {
        owner = paramRegisterPage;
    }

    @Override
    public final void run() {
        String s = owner.checkEmail();
        // A null or empty result does nothing. "true" means the email is in use and shows a toast.
        // Any other value sends handler message 3.
        if (!TextUtils.isEmpty(s))
            if ("true".equals(s))
                owner.callback.showToastResource(owner.context, R.string.email_in_use, 0);
            else
                owner.handler.sendEmptyMessage(3);
    }

    final RegisterPage owner;
}
