/*
 * Click handler on the registration page that calls RegisterPage.showDegreeOptions with its owner
 * page every time it is clicked.
 */
package com.nordedex.android.search.ui;

import android.view.View;

final class DegreeClickListener
        implements View.OnClickListener {

    DegreeClickListener(RegisterPage owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // Each click opens the degree list.
        RegisterPage.showDegreeOptions(owner);
    }

    final RegisterPage owner;
}
