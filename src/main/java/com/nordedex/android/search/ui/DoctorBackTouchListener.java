/*
 * Touch listener that only changes the back icon's image and never consumes the event, so
 * DoctorBackClickListener still gets the tap.
 */
package com.nordedex.android.search.ui;

import android.view.MotionEvent;
import android.view.View;

import com.nordedex.android.search.R;

/**
 * Shows doctorBackIcon as selected on ACTION_DOWN (0) and unselected on ACTION_UP (1).
 */
final class DoctorBackTouchListener
        implements View.OnTouchListener {

    DoctorBackTouchListener(RegisterPage owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Actions other than down and up, such as move or cancel, leave the image as it is, so a
        // cancelled press keeps the selected image.
        if (event.getAction() == MotionEvent.ACTION_DOWN)
            owner.doctorBackIcon.setImageResource(R.drawable.radio_button_selected);
        if (event.getAction() == MotionEvent.ACTION_UP)
            owner.doctorBackIcon.setImageResource(R.drawable.radio_button_unselected);
        // false leaves the event for click handling.
        return false;
    }

    final RegisterPage owner;
}
