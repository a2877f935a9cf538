package com.nordedex.android.search.ui;

import android.view.MotionEvent;
import android.view.View;

final class DeleteButtonTouchListener implements android.view.View.OnTouchListener{
	final DetailView owner;
	DeleteButtonTouchListener(DetailView o){owner=o;}
	public final boolean onTouch(View v, MotionEvent event) {
            // Only swaps the pressed and released images. Returning false leaves the tap to other
            // listeners.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    owner.deleteButton.setImageResource(2130837538);
                }
                
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    owner.deleteButton.setImageResource(2130837539);
                }
            return false;
            }
}
