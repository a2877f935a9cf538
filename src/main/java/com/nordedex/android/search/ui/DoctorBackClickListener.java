/*
 * Click handler for the doctor page's back icon that posts a BackPressRunnable to the page's root
 * view instead of acting inside the click callback.
 */
package com.nordedex.android.search.ui;

import android.view.View;

final class DoctorBackClickListener
        implements View.OnClickListener {

    DoctorBackClickListener(RegisterPage owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // Back icon of the doctor page: each click returns to the info form.
        owner.rootView.post(new BackPressRunnable(owner));
    }

    final RegisterPage owner;
}
