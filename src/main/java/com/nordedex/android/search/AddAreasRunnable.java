/*
 * Runs on the UI thread once FetchAreasRunnable posts it, adding one area view to the activity's
 * subList for each fetched name, in array order.
 */
package com.nordedex.android.search;

final class AddAreasRunnable implements Runnable {

	final FetchAreasRunnable task;

	private final String[] areas;

	AddAreasRunnable(FetchAreasRunnable task, String[] areas) {
		this.task = task;

		this.areas = areas;
	}

	@Override
	public final void run () {
		// A null or empty result adds no views.
		if (areas == null || areas.length == 0)
			return;

		final int length = areas.length;
		for (int i = 0; i < length; i++) {
			DcotorHospitalActivtiy.addAreaView(task.activity, task.activity.subList, areas[i]);
		}
	}

}
