/*
 * Pressed-image feedback for DetailView's ask button, switching between the selected and normal
 * images as the finger goes down and up. The owner's askButton must already exist when touches
 * arrive.
 */
package com.nordedex.android.search.ui;

import android.view.MotionEvent;
import android.view.View;

import com.nordedex.android.search.R;

/**
 * Shows DetailView's askButton as selected on ACTION_DOWN (0) and normal on ACTION_UP (1).
 */
final class AskButtonTouchListener
        implements View.OnTouchListener {

    AskButtonTouchListener(DetailView owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN)
            owner.askButton.setImageResource(R.drawable.detail_ask_doctor_selected);
        if (event.getAction() == MotionEvent.ACTION_UP)
            owner.askButton.setImageResource(R.drawable.detail_ask_doctor);
        // false leaves the event for click handling.
        return false;
    }

    final DetailView owner;
}
