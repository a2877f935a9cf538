package com.nordedex.android.search.ui;

import android.view.MotionEvent;
import android.view.View;

final class SaveButtonTouchListener implements android.view.View.OnTouchListener{
	final DetailView owner;
	SaveButtonTouchListener(DetailView o){owner=o;}
	public final boolean onTouch(View v, MotionEvent event) {
              // Only swaps the pressed and released images. Returning false lets a click listener
              // still receive the tap.
              if (event.getAction() == MotionEvent.ACTION_DOWN) {
                  owner.saveButton.setImageResource(2130837536);
              }
              
              if (event.getAction() == MotionEvent.ACTION_UP) {
                  owner.saveButton.setImageResource(2130837537);
              }
          return false;
          }
	}
