package com.nordedex.android.search.ui;

import android.view.View;

final class RefreshClickListener2
        implements View.OnClickListener {

    RefreshClickListener2(RegisterPage paramRegisterPage) {
        owner = paramRegisterPage;
    }

    @Override
    public final void onClick(View paramView) {
        // Each click refreshes the register page.
        owner.refreshPage();
    }

    final RegisterPage owner;
}
