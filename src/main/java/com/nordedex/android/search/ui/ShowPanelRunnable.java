package com.nordedex.android.search.ui;

final class ShowPanelRunnable
        implements Runnable {

    ShowPanelRunnable(RegisterPage owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Hides the info form and shows only the current role's panel. With any other userType,
        // both role panels keep their state.
        owner.infoLayout.setVisibility(8);
        if ("Doctor".equals(owner.userType)) {
            owner.doctorLayout.setVisibility(0);
            owner.studentLayout.setVisibility(8);
        }
        if ("Student".equals(owner.userType)) {
            owner.studentLayout.setVisibility(0);
            owner.doctorLayout.setVisibility(8);
        }
    }

    final RegisterPage owner;
}
