package com.nordedex.android.search.ui;

import android.text.TextUtils;

import com.nordedex.android.search.R;

final class CheckStatusRunnable
        implements Runnable {

    CheckStatusRunnable(RegisterPage paramRegisterPage) {
        owner = paramRegisterPage;
    }

    @Override
    public final void run() {
        String s = owner.checkPhone();
        // A null or empty result does nothing. "true" means the phone is in use and shows a toast.
        // Any other value sends handler message 4.
        if (!TextUtils.isEmpty(s))
            if ("true".equals(s))
                owner.callback.showToastResource(owner.context, R.string.phone_in_use, 0);
            else
                owner.handler.sendEmptyMessage(4);
    }

    final RegisterPage owner;
}
