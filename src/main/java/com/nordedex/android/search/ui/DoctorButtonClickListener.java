/*
 * Role button handler that logs the choice, records the user as a doctor, clears the submitting
 * flag and posts DoctorPageRunnable to leave role selection.
 */
package com.nordedex.android.search.ui;

import android.view.View;

import com.nordedex.android.analytics.EventLogger;

final class DoctorButtonClickListener
        implements View.OnClickListener {

    DoctorButtonClickListener(RegisterPage owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        EventLogger.logRegister(owner.context, "分类选择", "Register DoctorButtonPressed");
        // BackPressRunnable and ShowPanelRunnable compare against this exact string to pick the
        // doctor layout.
        owner.userType = "Doctor";
        owner.submitting = false;
        owner.rootView.post(new DoctorPageRunnable(this));
    }

    final RegisterPage owner;
}
