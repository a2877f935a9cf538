/*
 * Returns the register page to its first step. It shows role selection and hides the info, student
 * and doctor layouts.
 */
package com.nordedex.android.search.ui;

import android.view.View;

final class ShowHomePanelRunnable
        implements Runnable {

    ShowHomePanelRunnable(RegisterPage owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.roleSelectLayout.setVisibility(View.VISIBLE);
        owner.studentLayout.setVisibility(View.GONE);
        owner.infoLayout.setVisibility(View.GONE);
        owner.doctorLayout.setVisibility(View.GONE);
    }

    final RegisterPage owner;
}
