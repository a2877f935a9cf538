package com.nordedex.android.search.ui;

import com.nordedex.android.analytics.EventLogger;

final class BackPressRunnable
        implements Runnable {

    BackPressRunnable(RegisterPage owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Steps back from the role form to the info form and logs it with a role-specific label.
        // If userType matches neither role, nothing changes.
        if ("Doctor".equals(owner.userType)) {
            owner.doctorLayout.setVisibility(8);
            owner.infoLayout.setVisibility(0);
            EventLogger.logRegister(owner.context, "医生信息", "Register BackButtonPressed");
        }

        if ("Student".equals(owner.userType)) {
            owner.studentLayout.setVisibility(8);
            owner.infoLayout.setVisibility(0);
            EventLogger.logRegister(owner.context, "学生信息", "Register BackButtonPressed");
        }
    }

    final RegisterPage owner;
}
