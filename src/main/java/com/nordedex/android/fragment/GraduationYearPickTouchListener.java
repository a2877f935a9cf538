/*
 * Touch handler that opens BaseInfoEditFragment's graduation year dialog; only ACTION_UP triggers
 * it, so a single tap opens it once.
 */
package com.nordedex.android.fragment;

import android.view.MotionEvent;
import android.view.View;

final class GraduationYearPickTouchListener implements View.OnTouchListener {

    GraduationYearPickTouchListener(
            final BaseInfoEditFragment parent) {
        this.owner = parent;
    }

    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        // Opens the graduation year dialog on finger lift and consumes every touch, so no click
        // listener fires.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            BaseInfoEditFragment.showGraduationYearDialog(this.owner);
        }
        return true;
    }

    /**
     * Fragment handed to the static dialog helper on each release.
     */
    final BaseInfoEditFragment owner;
}
