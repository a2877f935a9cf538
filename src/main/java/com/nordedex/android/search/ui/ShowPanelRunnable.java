/*
 * Moves from the info layout to the role detail step, showing the doctor or student layout
 * according to userType and hiding the other.
 */
package com.nordedex.android.search.ui;

import android.view.View;

final class ShowPanelRunnable
        implements Runnable {

    ShowPanelRunnable(RegisterPage owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.infoLayout.setVisibility(View.GONE);
        // With any other userType the info layout is still hidden, and neither detail layout is
        // shown.
        if ("Doctor".equals(owner.userType)) {
            owner.doctorLayout.setVisibility(View.VISIBLE);
            owner.studentLayout.setVisibility(View.GONE);
        }
        if ("Student".equals(owner.userType)) {
            owner.studentLayout.setVisibility(View.VISIBLE);
            owner.doctorLayout.setVisibility(View.GONE);
        }
    }

    final RegisterPage owner;
}
