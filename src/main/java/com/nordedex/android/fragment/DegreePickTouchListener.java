/*
 * Touch handler on BaseInfoEditFragment's degree field that calls the fragment's static
 * showDegreeDialog when the finger lifts.
 */
package com.nordedex.android.fragment;

import android.view.MotionEvent;
import android.view.View;

final class DegreePickTouchListener implements View.OnTouchListener {
    /**
     * Passed to showDegreeDialog on each release.
     */
    final BaseInfoEditFragment fragment;

    DegreePickTouchListener(BaseInfoEditFragment f) {
        this.fragment = f;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Opens the degree picker on release; returning true consumes every event, so click
        // listeners never fire.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            BaseInfoEditFragment.showDegreeDialog(fragment);
        }
        return true;
    }
}
