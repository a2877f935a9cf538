/*
 * Touch feedback for RegisterPage's studentBackIcon; it swaps the radio images and never consumes
 * the event.
 */
package com.nordedex.android.search.ui;

import android.view.MotionEvent;
import android.view.View;

import com.nordedex.android.search.R;

/**
 * Shows studentBackIcon as selected while a finger is down and unselected on release.
 */
final class StudentBackTouchListener
        implements View.OnTouchListener {

    StudentBackTouchListener(RegisterPage owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Action 0 is ACTION_DOWN and 1 is ACTION_UP. Returning false lets the view's own click
        // handling still run.
        if (event.getAction() == MotionEvent.ACTION_DOWN)
            owner.studentBackIcon.setImageResource(R.drawable.radio_button_selected);
        // ACTION_MOVE and ACTION_CANCEL are ignored, so a cancelled press leaves the selected
        // image in place until the next ACTION_UP.
        if (event.getAction() == MotionEvent.ACTION_UP)
            owner.studentBackIcon.setImageResource(R.drawable.radio_button_unselected);
        return false;
    }

    /**
     * The page holding studentBackIcon; that icon must exist before the first touch.
     */
    final RegisterPage owner;
}
