/*
 * Press feedback for the doctor page's submit button, using the same small submit drawables that
 * NextButtonTouchListener uses for nextButton.
 */
package com.nordedex.android.search.ui;

import android.view.MotionEvent;
import android.view.View;

import com.nordedex.android.search.R;

/**
 * Gives doctorSubmitButton its pressed background on ACTION_DOWN (0) and restores it on ACTION_UP
 * (1).
 */
final class DoctorSubmitButtonTouchListener
        implements View.OnTouchListener {

    DoctorSubmitButtonTouchListener(RegisterPage owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Any action other than down or up, such as move or cancel, leaves the current background
        // in place.
        if (event.getAction() == MotionEvent.ACTION_DOWN)
            owner.doctorSubmitButton.setBackgroundResource(R.drawable.small_submit_pressed);
        if (event.getAction() == MotionEvent.ACTION_UP)
            owner.doctorSubmitButton.setBackgroundResource(R.drawable.small_submit_background);
        // false leaves the event for the click listener.
        return false;
    }

    final RegisterPage owner;
}
