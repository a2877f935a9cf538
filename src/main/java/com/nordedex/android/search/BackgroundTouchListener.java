/*
 * Swaps the submit button background between its focused and normal drawables as a finger goes
 * down and up, and returns false so the button still handles the touch and its clicks normally.
 */
package com.nordedex.android.search;

import android.view.MotionEvent;
import android.view.View;

final class BackgroundTouchListener implements View.OnTouchListener {

    final ActivateActivity activity;

    BackgroundTouchListener(ActivateActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.submitButton.setBackgroundResource(R.drawable.submit_button_focused);
        }

        if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.submitButton.setBackgroundResource(R.drawable.submit_button);
        }
        return false;
    }
}
