/*
 * Posted by LoadRegionsRunnable so that populateRegions runs on the handler's thread after regions
 * has been assigned.
 */
package com.nordedex.android.search;

final class PopulateRegionsRunnable implements Runnable {

	final LoadRegionsRunnable task;

	PopulateRegionsRunnable(LoadRegionsRunnable task) {
		this.task = task;
	}

	@Override
	public final void run () {
		task.activity.populateRegions();
	}

}
