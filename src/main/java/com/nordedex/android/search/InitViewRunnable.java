package com.nordedex.android.search;

final class InitViewRunnable implements Runnable {

	final LoadDataRunnable task;

	InitViewRunnable(LoadDataRunnable task) {
		this.task = task;
	}

	@Override
	public final void run () {
		task.activity.populateRegions();
	}

}
