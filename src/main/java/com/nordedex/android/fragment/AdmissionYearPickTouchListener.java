/*
 * Touch handler that opens BaseInfoEditFragment's admission year dialog; only ACTION_UP triggers
 * it, so a single tap opens it once.
 */
package com.nordedex.android.fragment;

import android.view.MotionEvent;
import android.view.View;

final class AdmissionYearPickTouchListener implements View.OnTouchListener {

    AdmissionYearPickTouchListener(
            final BaseInfoEditFragment parent) {
        this.owner = parent;
    }

    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        // Opens the admission year dialog on finger lift and consumes every touch, so no click listener
        // fires.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            BaseInfoEditFragment.showAdmissionYearDialog(this.owner);
        }
        return true;
    }

    /**
     * Fragment handed to the static dialog helper on each release.
     */
    final BaseInfoEditFragment owner;
}
