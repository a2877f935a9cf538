/*
 * Swaps DetailView's zoomOutButton between its pressed and released minus images as the finger
 * goes down and comes up.
 */
package com.nordedex.android.search.ui;

import android.view.MotionEvent;
import android.view.View;

import com.nordedex.android.search.R;

final class ZoomOutTouchListener implements android.view.View.OnTouchListener{
	final DetailView owner;
	ZoomOutTouchListener(DetailView o){owner=o;}
	public final boolean onTouch(View v, MotionEvent event) {
              // Only swaps the pressed and released images. Returning false lets a click listener
              // still receive the tap.
              if (event.getAction() == MotionEvent.ACTION_DOWN) {
                  owner.zoomOutButton.setImageResource(R.drawable.text_minus_down);
              }
              
              // A gesture cancelled after ACTION_DOWN is not handled, so the pressed image stays
              // until the next ACTION_UP.
              if (event.getAction() == MotionEvent.ACTION_UP) {
                  owner.zoomOutButton.setImageResource(R.drawable.text_minus_up);
              }
          return false;
          }
	}
