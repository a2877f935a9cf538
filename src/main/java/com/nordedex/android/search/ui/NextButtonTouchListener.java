/*
 * Press feedback for the register page's next button, using the same small submit drawables as the
 * doctor submit button.
 */
package com.nordedex.android.search.ui;

import android.view.MotionEvent;
import android.view.View;

import com.nordedex.android.search.R;

/**
 * Gives nextButton its pressed background on ACTION_DOWN (0) and restores it on ACTION_UP (1).
 */
final class NextButtonTouchListener
        implements View.OnTouchListener {

    NextButtonTouchListener(RegisterPage owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Move and cancel are ignored, so a cancelled press leaves the pressed background on the
        // button.
        if (event.getAction() == MotionEvent.ACTION_DOWN)
            owner.nextButton.setBackgroundResource(R.drawable.small_submit_pressed);
        if (event.getAction() == MotionEvent.ACTION_UP)
            owner.nextButton.setBackgroundResource(R.drawable.small_submit_background);
        // false keeps the event for the click listener.
        return false;
    }

    final RegisterPage owner;
}
