package com.nordedex.android.search.ui;

final class AddedIconRunnable implements Runnable{
		final AddItemRunnable owner;
		AddedIconRunnable(AddItemRunnable o){owner=o;}
		public final void run() {
            // Shows the saved icon. It reaches the UI thread through the root layout's post.
            owner.owner.closeButton.setImageResource(2130837527);
          }
	}
