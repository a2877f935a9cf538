/*
 * Touch feedback for RegisterPage's studentChoice: it switches between the pressed and normal
 * backgrounds without handling the tap itself.
 */
package com.nordedex.android.search.ui;

import android.view.MotionEvent;
import android.view.View;

import com.nordedex.android.search.R;

/**
 * Gives studentChoice its pressed background on ACTION_DOWN and restores it on ACTION_UP.
 */
final class StudentChoiceTouchListener
        implements View.OnTouchListener {

    StudentChoiceTouchListener(RegisterPage owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN)
            owner.studentChoice.setBackgroundResource(R.drawable.button_pressed);
        // Only DOWN and UP are handled, so a cancelled gesture keeps the pressed background.
        if (event.getAction() == MotionEvent.ACTION_UP)
            owner.studentChoice.setBackgroundResource(R.drawable.button_background);
        // false keeps the event for the view's click listener.
        return false;
    }

    final RegisterPage owner;
}
