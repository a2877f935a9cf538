/*
 * Worker task that fetches the areas for the activity's current province and city, then either
 * posts AddAreasRunnable to add them on the handler's thread or shows the error. A dismissal of
 * the progress display is requested in both cases.
 */
package com.nordedex.android.search;

import com.nordedex.android.search.core.SearchException;
import com.nordedex.android.search.core.SearchRepository;

final class FetchAreasRunnable implements Runnable {

	final DcotorHospitalActivtiy activity;

	FetchAreasRunnable(DcotorHospitalActivtiy activity) {
		this.activity = activity;
	}

	@Override
	public final void run () {
		try {
			final String[] areas = SearchRepository.getAreas(activity.context, activity.province, activity.city);

			activity.handler.post(new AddAreasRunnable(this, areas));
		} catch (SearchException e) {
            e.printStackTrace();

			activity.handler.showError(e);
		}

		activity.handler.requestDismissProgress();
	}

}
