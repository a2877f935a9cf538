/*
 * Gives touch feedback on RegisterPage's roleBackIcon by swapping the radio images, and leaves the
 * click to other handlers.
 */
package com.nordedex.android.search.ui;

import android.view.MotionEvent;
import android.view.View;

import com.nordedex.android.search.R;

/**
 * Shows roleBackIcon as selected on ACTION_DOWN (0) and unselected on ACTION_UP (1).
 */
final class RoleBackTouchListener
        implements View.OnTouchListener {

    RoleBackTouchListener(RegisterPage owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN)
            owner.roleBackIcon.setImageResource(R.drawable.radio_button_selected);
        // ACTION_MOVE and ACTION_CANCEL change nothing, so a gesture cancelled after ACTION_DOWN
        // leaves the icon showing selected.
        if (event.getAction() == MotionEvent.ACTION_UP)
            owner.roleBackIcon.setImageResource(R.drawable.radio_button_unselected);
        // false leaves the event for the view's click handling.
        return false;
    }

    final RegisterPage owner;
}
