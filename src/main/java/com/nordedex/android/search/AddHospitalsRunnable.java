package com.nordedex.android.search;

final class AddHospitalsRunnable implements Runnable {

	final FetchHospitalsRunnable task;

	private final String[] hospitals;

	AddHospitalsRunnable(FetchHospitalsRunnable task, String[] hospitals) {
		this.task = task;

		this.hospitals = hospitals;
	}

	@Override
	public final void run () {
		if (hospitals == null || hospitals.length == 0)
			return;

		final int length = hospitals.length;
		for (int i = 0; i < length; i++) {
			DcotorHospitalActivtiy.addAreaView(task.activity, task.activity.subList, hospitals[i]);
		}
	}

}
