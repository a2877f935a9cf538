package com.nordedex.android.search.ui;

final class RemovedIconRunnable implements Runnable{
		final DeleteItemRunnable owner;
		RemovedIconRunnable(DeleteItemRunnable o){owner=o;}
		public final void run() {
            // Shows the unsaved icon. It reaches the UI thread through the root layout's post.
            owner.owner.closeButton.setImageResource(2130837529);
          }
	}
