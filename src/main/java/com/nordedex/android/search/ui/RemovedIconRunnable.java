/*
 * Switches the favorite button of the panel reached through its RemoveFavoriteRunnable owner back
 * to the empty icon.
 */
package com.nordedex.android.search.ui;

import com.nordedex.android.search.R;

final class RemovedIconRunnable implements Runnable{
		final RemoveFavoriteRunnable owner;
		RemovedIconRunnable(RemoveFavoriteRunnable o){owner=o;}
		public final void run() {
            owner.owner.favoriteButton.setImageResource(R.drawable.fav_off_up);
          }
	}
