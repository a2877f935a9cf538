/*
 * Touch listener for the DoctorFragment submit button: pressing sets the btn_orange background,
 * and lifting sets btn_orange_overlay and calls submitRecord.
 */
package com.nordedex.android.fragment;

import android.view.MotionEvent;
import android.view.View;

import com.nordedex.android.search.R;

final class ParentSubmitTouchListener implements View.OnTouchListener {
    final DoctorFragment parent;

    ParentSubmitTouchListener(DoctorFragment fragment) {
        parent = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            parent.submitButton.setBackgroundResource(R.drawable.btn_orange);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            parent.submitButton.setBackgroundResource(R.drawable.btn_orange_overlay);
            parent.submitRecord();
        }
        // Returning true consumes every event, so ACTION_UP here, not the button's click handling,
        // is what starts submitRecord.
        return true;
    }
}
