/*
 * Worker task that loads the province list into activity.regions and posts PopulateRegionsRunnable
 * to build the views from it. A SearchException shows an error instead.
 */
package com.nordedex.android.search;

import com.nordedex.android.search.core.SearchException;
import com.nordedex.android.search.core.SearchRepository;

final class LoadRegionsRunnable implements Runnable {

	final DcotorHospitalActivtiy activity;

	LoadRegionsRunnable(DcotorHospitalActivtiy activity) {
		this.activity = activity;
	}

	@Override
	public final void run () {
		try {
			activity.regions = SearchRepository.getProvinceList(activity.context);

			activity.handler.post(new PopulateRegionsRunnable(this));
		} catch (SearchException e) {
			activity.handler.showError(e);
		}

		// Requested after both the success path and the SearchException path.
		activity.handler.requestDismissProgress();
	}

}
