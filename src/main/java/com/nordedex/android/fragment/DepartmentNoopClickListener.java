/*
 * Click listener for a DoctorFragment view whose onClick body is empty, so clicks on that view
 * produce no action.
 */
package com.nordedex.android.fragment;

import android.view.View;

final class DepartmentNoopClickListener implements View.OnClickListener {

    DepartmentNoopClickListener(
            final DoctorFragment parent) {
        this.owner = parent;
    }

    /**
     * Has no effect; it only holds the fragment reference.
     */
    @Override
    public final void onClick(final View v) {
    }


    /**
     * Set by the constructor; onClick never reads it.
     */
    final DoctorFragment owner;
}
