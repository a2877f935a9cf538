package com.nordedex.android.search.ui;

import android.view.MotionEvent;
import android.view.View;

final class BackTouchListener implements android.view.View.OnTouchListener{
	final DetailView owner;
	BackTouchListener(DetailView o){owner=o;}
	public final boolean onTouch(View v, MotionEvent event) {
                  // Swaps the pressed and released images. Returning false lets the click listener
                  // still run handleBack.
                  if (event.getAction() == MotionEvent.ACTION_DOWN) {
                          owner.backButton.setImageResource(2130837580);
                      }
                      
                      if (event.getAction() == MotionEvent.ACTION_UP) {
                          owner.backButton.setImageResource(2130837581);
                      }
                  return false;
              }
}
