package com.nordedex.android.search.ui;

final class DoctorPageRunnable
        implements Runnable {

    DoctorPageRunnable(DoctorButtonClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // 8 is View.GONE and 0 is View.VISIBLE: role selection hides and the info form shows.
        owner.owner.roleSelectLayout.setVisibility(8);
        owner.owner.infoLayout.setVisibility(0);
    }

    final DoctorButtonClickListener owner;
}
