/*
 * Gives the submit button of BaseInfoEditFragment a pressed background on touch down, restores it
 * on release and then submits through BaseInfoEditFragment.submit.
 */
package com.nordedex.android.fragment;

import android.view.MotionEvent;
import android.view.View;

import com.nordedex.android.search.R;

/**
 * @see BaseInfoEditFragment#submitButton
 */
final class SubmitTouchListener implements View.OnTouchListener {

    SubmitTouchListener(
            final BaseInfoEditFragment parent) {
        this.owner = parent;
    }

    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
        	owner.submitButton.setBackgroundResource(R.drawable.button_verify);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
        	owner.submitButton.setBackgroundResource(R.drawable.button_side);
            BaseInfoEditFragment.submit(this.owner);
        }
        // Consumes every touch, so submission happens only here and never through the button's
        // click listener.
        return true;
    }

    final BaseInfoEditFragment owner;
}
