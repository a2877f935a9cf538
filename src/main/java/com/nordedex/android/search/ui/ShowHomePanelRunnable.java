package com.nordedex.android.search.ui;

final class ShowHomePanelRunnable
        implements Runnable {

    ShowHomePanelRunnable(RegisterPage owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Returns to role selection, with all three form panels hidden.
        owner.roleSelectLayout.setVisibility(0);
        owner.studentLayout.setVisibility(8);
        owner.infoLayout.setVisibility(8);
        owner.doctorLayout.setVisibility(8);
    }

    final RegisterPage owner;
}
