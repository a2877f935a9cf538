/*
 * Swaps DetailView's zoomInButton between its pressed and released plus images as the finger goes
 * down and comes up.
 */
package com.nordedex.android.search.ui;

import android.view.MotionEvent;
import android.view.View;

import com.nordedex.android.search.R;

final class ZoomInTouchListener implements android.view.View.OnTouchListener{
	final DetailView owner;
	ZoomInTouchListener(DetailView o){owner=o;}
	public final boolean onTouch(View v, MotionEvent event) {
            // Only swaps the pressed and released images. Returning false leaves the tap to other
            // listeners.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    owner.zoomInButton.setImageResource(R.drawable.text_plus_down);
                }
                
                // Other actions, ACTION_CANCEL included, leave whichever image is showing.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    owner.zoomInButton.setImageResource(R.drawable.text_plus_up);
                }
            return false;
            }
}
