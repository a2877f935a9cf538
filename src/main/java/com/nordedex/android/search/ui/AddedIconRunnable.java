/*
 * Switches the favorite button of the panel reached through its AddFavoriteRunnable owner to the
 * filled icon.
 */
package com.nordedex.android.search.ui;

import com.nordedex.android.search.R;

final class AddedIconRunnable implements Runnable{
		final AddFavoriteRunnable owner;
		AddedIconRunnable(AddFavoriteRunnable o){owner=o;}
		public final void run() {
            owner.owner.favoriteButton.setImageResource(R.drawable.fav_on_up);
          }
	}
