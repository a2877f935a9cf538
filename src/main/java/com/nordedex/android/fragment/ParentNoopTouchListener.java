/*
 * Touch listener holding a DoctorFragment; it returns false for every event, so the touch is not
 * consumed and the view handles it as usual, clicks included.
 */
package com.nordedex.android.fragment;

import android.view.MotionEvent;
import android.view.View;

final class ParentNoopTouchListener implements View.OnTouchListener {
    final DoctorFragment parent;

    ParentNoopTouchListener(DoctorFragment fragment) {
        parent = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
