/*
 * Fetches hospital entries for the activity's province, city and area through SearchRepository,
 * then posts them to the activity's handler for display.
 */
package com.nordedex.android.search;

import com.nordedex.android.search.core.SearchException;
import com.nordedex.android.search.core.SearchRepository;

import java.util.List;

final class FetchEntriesRunnable implements Runnable {

	final DcotorHospitalActivtiy activity;

	FetchEntriesRunnable(DcotorHospitalActivtiy activity) {
		this.activity = activity;
	}

	@Override
	public final void run () {
		try {
            final List entries = SearchRepository.fetchHospitals(activity.context, activity.province, activity.city, activity.area);

			activity.handler.post(new AddEntriesRunnable(this, entries));
		} catch (SearchException e) {
            e.printStackTrace();

			// On a SearchException, showError reports it and no entries are posted.
			activity.handler.showError(e);
		}

		// Reached after both success and a SearchException, so the progress is dismissed in either
		// case.
		activity.handler.requestDismissProgress();
	}

}
