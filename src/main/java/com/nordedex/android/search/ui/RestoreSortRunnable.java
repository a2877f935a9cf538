/*
 * Moves the panel's sort indicator back to its selected sort button after a failed sort.
 */
package com.nordedex.android.search.ui;

final class RestoreSortRunnable implements Runnable {
	
	final SortTask owner;

	RestoreSortRunnable(SortTask sortTask) {
		owner = sortTask;
	}
	

	@Override
	public void run() {
		owner.owner.moveIndicator(owner.owner.selectedSortView);
	}

}
