/*
 * Task that sets the detail view's favourite button to its resting on or off image, based on login
 * state and the detail's checked flag.
 */
package com.nordedex.android.search.ui;

import com.nordedex.android.search.R;
import com.nordedex.android.search.core.SearchRepository;

final class FavoriteIconRunnable implements Runnable{
		final DetailView owner;
		FavoriteIconRunnable(DetailView o){owner=o;}
		public final void run() {
            // Uses the same logged-in and checked test as the favourite button's touch and click
            // listeners.
            if (SearchRepository.isUserLoggedIn(owner.context) && owner.detail.isChecked()) {
                owner.favoriteButton.setImageResource(R.drawable.fav_on_up);
            } else {
                // The up images are used here, matching what FavoriteTouchListener shows on
                // release.
                owner.favoriteButton.setImageResource(R.drawable.fav_off_up);
            }
          }
	}
