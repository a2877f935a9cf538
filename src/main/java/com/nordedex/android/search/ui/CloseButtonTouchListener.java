package com.nordedex.android.search.ui;

import android.view.MotionEvent;
import android.view.View;

import com.nordedex.android.search.core.SearchRepository;

final class  CloseButtonTouchListener implements android.view.View.OnTouchListener{
	final DetailView owner;
	CloseButtonTouchListener(DetailView o){owner=o;}
	public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The saved-style icons show only for a checked item while a user is logged in. Every
            // other case gets the unsaved icons.
            if (SearchRepository.isUserLoggedIn(owner.context) && owner.detail.isChecked()) {
                owner.closeButton.setImageResource(2130837526);
            } else {
                owner.closeButton.setImageResource(2130837528);
            }
        }
        
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (SearchRepository.isUserLoggedIn(owner.context) && owner.detail.isChecked()) {
                owner.closeButton.setImageResource(2130837527);
            } else {
                owner.closeButton.setImageResource(2130837529);
            }
        }
		// Returns false so the click listener still receives the tap.
		return false;
	}
}
