package com.nordedex.android.search;

import android.view.MotionEvent;
import android.view.View;

/**
 * Any action other than down, including move and cancel, restores the normal e-mail button
 * background.
 */
final class TouchBackgroundListener implements View.OnTouchListener {

	final ActivateActivity activity;
	
	TouchBackgroundListener(ActivateActivity activity) { this.activity = activity; }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.emailButton.setBackgroundResource(R.drawable.home_button_pressed);
        } else {
            activity.emailButton.setBackgroundResource(R.drawable.home_button);
        }
        // Returning false lets the view still handle the touch itself.
        return false;
    }
}
