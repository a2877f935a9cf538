/*
 * Swaps the username button's background between a pressed and a released drawable as touch events
 * arrive.
 */
package com.nordedex.android.search;

import android.view.MotionEvent;
import android.view.View;

final class ActivateTouchListener implements View.OnTouchListener {

    final ActivateActivity activity;

    ActivateTouchListener(ActivateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Any action other than ACTION_DOWN, such as UP, MOVE or CANCEL, restores the released
        // drawable.
        if (event.getAction() == MotionEvent.ACTION_DOWN)
            activity.usernameButton.setBackgroundResource(R.drawable.login_btn_down);
        else
            activity.usernameButton.setBackgroundResource(R.drawable.login_btn_up);
        // Returning false leaves the event unconsumed, so the view's own touch and click handling
        // still runs.
        return false;
    }
}
