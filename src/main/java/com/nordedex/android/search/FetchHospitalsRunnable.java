package com.nordedex.android.search;

import com.nordedex.android.search.core.SearchException;
import com.nordedex.android.search.core.SearchRepository;

final class FetchHospitalsRunnable implements Runnable {

	final DcotorHospitalActivtiy activity;

	FetchHospitalsRunnable(DcotorHospitalActivtiy activity) {
		this.activity = activity;
	}

	@Override
	public final void run () {
		try {
			final String[] hospitals = SearchRepository.getAreas(activity.context, activity.province, activity.city);

			activity.handler.post(new AddHospitalsRunnable(this, hospitals));
		} catch (SearchException e) {
            e.printStackTrace();

			activity.handler.showError(e);
		}

		activity.handler.requestDismissProgress();
	}

}
