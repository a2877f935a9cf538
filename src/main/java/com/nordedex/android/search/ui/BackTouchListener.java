/*
 * Pressed-image feedback for DetailView's back button. It works alongside BackClickListener, which
 * does the actual navigation when the tap completes.
 */
package com.nordedex.android.search.ui;

import com.nordedex.android.search.R;
import android.view.MotionEvent;
import android.view.View;

final class BackTouchListener implements android.view.View.OnTouchListener{
	final DetailView owner;
	BackTouchListener(DetailView o){owner=o;}
	public final boolean onTouch(View v, MotionEvent event) {
                  // Swaps the pressed and released images. Returning false lets the click listener
                  // still run handleBack.
                  if (event.getAction() == MotionEvent.ACTION_DOWN) {
                          owner.backButton.setImageResource(R.drawable.back_btn_down);
                      }
                      
                      // Moves and other actions leave whichever image was last set.
                      if (event.getAction() == MotionEvent.ACTION_UP) {
                          owner.backButton.setImageResource(R.drawable.back_btn_up);
                      }
                  return false;
              }
}
