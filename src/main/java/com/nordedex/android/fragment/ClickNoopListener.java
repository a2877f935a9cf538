/*
 * Click listener for DoctorFragment's title row whose onClick does nothing; OptionsTouchListener
 * handles that row's touches.
 */
package com.nordedex.android.fragment;

import android.view.View;

final class ClickNoopListener implements View.OnClickListener {

    ClickNoopListener(
            final DoctorFragment parent) {
        this.owner = parent;
    }

    @Override
    public final void onClick(final View v) {
        return;
    }

    final DoctorFragment owner;

}
