package com.nordedex.android.search.ui;

import android.view.View;

final class ResetAndRefreshClickListener
        implements View.OnClickListener {

    ResetAndRefreshClickListener(RegisterPage paramRegisterPage) {
        owner = paramRegisterPage;
    }

    @Override
    public final void onClick(View paramView) {
        // Inputs are cleared first, then the page state is refreshed.
        owner.resetInputs();
        owner.refreshState();
    }

    final RegisterPage owner;
}
