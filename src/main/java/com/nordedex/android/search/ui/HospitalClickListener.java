/*
 * Click handler for the register page's hospital field that passes its owning page to the static
 * RegisterPage.openHospitalPicker.
 */
package com.nordedex.android.search.ui;

import android.view.View;

final class HospitalClickListener
        implements View.OnClickListener {

    HospitalClickListener(RegisterPage owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // Opens the hospital picker; its result comes back through RegisterPage.showHospital.
        RegisterPage.openHospitalPicker(owner);
    }

    final RegisterPage owner;
}
