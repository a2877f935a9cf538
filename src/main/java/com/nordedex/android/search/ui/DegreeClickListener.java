package com.nordedex.android.search.ui;

import android.view.View;

final class DegreeClickListener
        implements View.OnClickListener {

    DegreeClickListener(RegisterPage paramRegisterPage) {
        owner = paramRegisterPage;
    }

    @Override
    public final void onClick(View paramView) {
        // Each click opens the degree list.
        RegisterPage.showDegreeOptions(owner);
    }

    final RegisterPage owner;
}
