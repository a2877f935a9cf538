/*
 * Touch handler that calls DoctorFragment.showHospitalPicker when the finger lifts from the
 * hospital field.
 */
package com.nordedex.android.fragment;

import android.view.MotionEvent;
import android.view.View;

final class ParentHospitalPickTouchListener implements View.OnTouchListener {
    /**
     * Fragment whose picker is shown on each release.
     */
    final DoctorFragment parent;

    ParentHospitalPickTouchListener(DoctorFragment fragment) {
        parent = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Opens the hospital picker on release only; returning true consumes every event, so
        // click listeners never run.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            parent.showHospitalPicker();
        }
        return true;
    }
}
