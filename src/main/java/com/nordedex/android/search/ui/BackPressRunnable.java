/*
 * Handles back on the register page's role detail step. It hides the doctor or student layout,
 * shows the shared info layout again and logs a back-press register event for that page.
 */
package com.nordedex.android.search.ui;

import android.view.View;

import com.nordedex.android.analytics.EventLogger;

final class BackPressRunnable
        implements Runnable {

    BackPressRunnable(RegisterPage owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Only "Doctor" and "Student" are handled. Any other userType, including null, leaves
        // every layout unchanged and logs nothing.
        if ("Doctor".equals(owner.userType)) {
            owner.doctorLayout.setVisibility(View.GONE);
            owner.infoLayout.setVisibility(View.VISIBLE);
            EventLogger.logRegister(owner.context, "医生信息", "Register BackButtonPressed");
        }

        if ("Student".equals(owner.userType)) {
            owner.studentLayout.setVisibility(View.GONE);
            owner.infoLayout.setVisibility(View.VISIBLE);
            EventLogger.logRegister(owner.context, "学生信息", "Register BackButtonPressed");
        }
    }

    final RegisterPage owner;
}
