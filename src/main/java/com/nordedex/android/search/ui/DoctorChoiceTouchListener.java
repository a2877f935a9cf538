/*
 * Press feedback for the doctorChoice view that only swaps its background drawable and leaves
 * click handling to the click listener the page sets.
 */
package com.nordedex.android.search.ui;

import android.view.MotionEvent;
import android.view.View;

import com.nordedex.android.search.R;

/**
 * Gives doctorChoice its pressed background on ACTION_DOWN (0) and restores it on ACTION_UP (1).
 */
final class DoctorChoiceTouchListener
        implements View.OnTouchListener {

    DoctorChoiceTouchListener(RegisterPage owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Move and cancel actions change nothing, so a cancelled gesture leaves the pressed
        // background showing.
        if (event.getAction() == MotionEvent.ACTION_DOWN)
            owner.doctorChoice.setBackgroundResource(R.drawable.submit_button_pressed);
        if (event.getAction() == MotionEvent.ACTION_UP)
            owner.doctorChoice.setBackgroundResource(R.drawable.submit_button_background);
        // false keeps the event for click handling.
        return false;
    }

    final RegisterPage owner;
}
