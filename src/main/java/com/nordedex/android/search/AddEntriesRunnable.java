/*
 * Adds one row to the hospital detail list for each StringPair fetched by FetchEntriesRunnable; it
 * is posted to the activity's handler so the views change on that handler's thread.
 */
package com.nordedex.android.search;

import com.nordedex.android.a.model.StringPair;

import java.util.List;

final class AddEntriesRunnable implements Runnable {

	final FetchEntriesRunnable task;

	private final List entries;

	AddEntriesRunnable(FetchEntriesRunnable task, List entries) {
		this.task = task;

		this.entries = entries;
	}

	@Override
	public final void run () {
		// A null or empty result adds nothing.
		if (entries == null || entries.size() == 0)
			return;

		for (StringPair entry : (List<StringPair>) entries) {
			DcotorHospitalActivtiy.addEntryView(task.activity, task.activity.detailList, entry);
		}
	}

}
