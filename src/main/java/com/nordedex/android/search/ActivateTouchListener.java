package com.nordedex.android.search;

import android.view.MotionEvent;
import android.view.View;

final class ActivateTouchListener implements View.OnTouchListener {

    final ActivateActivity activity;

    ActivateTouchListener(ActivateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
        // Pressed background on ACTION_DOWN; every other action, including move and cancel,
        // restores the normal one.
        if (paramMotionEvent.getAction() == 0)
            activity.usernameButton.setBackgroundResource(2130837509);
        else
            activity.usernameButton.setBackgroundResource(2130837510);
        // Not consuming the event lets the click still register.
        return false;
    }
}
