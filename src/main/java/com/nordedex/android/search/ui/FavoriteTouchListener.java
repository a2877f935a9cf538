/*
 * Press feedback for the detail view's favourite button. The action picks the down or up image,
 * and login and checked state pick the on or off set.
 */
package com.nordedex.android.search.ui;

import android.view.MotionEvent;
import android.view.View;

import com.nordedex.android.search.R;
import com.nordedex.android.search.core.SearchRepository;

final class  FavoriteTouchListener implements android.view.View.OnTouchListener{
	final DetailView owner;
	FavoriteTouchListener(DetailView o){owner=o;}
	public final boolean onTouch(View v, MotionEvent event) {
        // Move and cancel change nothing, so the down image stays after a cancelled press.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The saved-style icons show only for a checked item while a user is logged in. Every
            // other case gets the unsaved icons.
            if (SearchRepository.isUserLoggedIn(owner.context) && owner.detail.isChecked()) {
                owner.favoriteButton.setImageResource(R.drawable.fav_on_down);
            } else {
                owner.favoriteButton.setImageResource(R.drawable.fav_off_down);
            }
        }
        
        // Up repeats the same test, so a login change during the press shows on release. These up
        // images match FavoriteIconRunnable.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (SearchRepository.isUserLoggedIn(owner.context) && owner.detail.isChecked()) {
                owner.favoriteButton.setImageResource(R.drawable.fav_on_up);
            } else {
                owner.favoriteButton.setImageResource(R.drawable.fav_off_up);
            }
        }
		// Returns false so the click listener still receives the tap.
		return false;
	}
}
