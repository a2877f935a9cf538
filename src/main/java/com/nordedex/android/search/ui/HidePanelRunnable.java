/*
 * Runnable that hides the results panel reached through the click listener that posted it.
 */
package com.nordedex.android.search.ui;

final class HidePanelRunnable implements Runnable {
	
	final HidePanelClickListener owner;

	HidePanelRunnable(HidePanelClickListener hidePanelClickListener) {
		owner = hidePanelClickListener;
	}
	

	@Override
	public void run() {
		owner.owner.hide();
	}
}
