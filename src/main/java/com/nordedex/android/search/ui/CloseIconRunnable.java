package com.nordedex.android.search.ui;

import com.nordedex.android.search.core.SearchRepository;

final class CloseIconRunnable implements Runnable{
		final DetailView owner;
		CloseIconRunnable(DetailView o){owner=o;}
		public final void run() {
            // Uses the same logged-in and checked test as the close button's touch and click
            // listeners.
            if (SearchRepository.isUserLoggedIn(owner.context) && owner.detail.isChecked()) {
                owner.closeButton.setImageResource(2130837527);
            } else {
                owner.closeButton.setImageResource(2130837529);
            }
          }
	}
