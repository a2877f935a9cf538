/*
 * Role button handler that logs the choice, records the user as a student, clears the submitting
 * flag and posts StudentPageRunnable to leave role selection.
 */
package com.nordedex.android.search.ui;

import android.view.View;

import com.nordedex.android.analytics.EventLogger;

final class StudentButtonClickListener
        implements View.OnClickListener {

    StudentButtonClickListener(RegisterPage owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        EventLogger.logRegister(owner.context, "分类选择", "Register StudentButtonPressed");
        // BackPressRunnable and ShowPanelRunnable compare against this exact string to pick the
        // student layout.
        owner.userType = "Student";
        owner.submitting = false;
        owner.rootView.post(new StudentPageRunnable(this));
    }

    final RegisterPage owner;
}
