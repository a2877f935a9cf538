package com.nordedex.android.fragment;

import com.nordedex.android.search.R;
import com.nordedex.android.search.core.SearchRepository;

final class LoadDataRunnable implements Runnable {

	LoadDataRunnable(final DoctorFragment parent) {
		this.owner = parent;
	}

	@Override
	public final void run() {
		// Runs on a worker thread. A failed load is only printed and leaves departmentList unchanged.
		this.owner.handler.showProgressMessage(null, this.owner.getActivity().getString(R.string.waiting_for_department));
		try {
			this.owner.departmentList = SearchRepository.getDepartments(this.owner.getActivity());
		} catch (final Exception e) {
			e.printStackTrace();
		}
		this.owner.handler.requestDismissProgress();
		// Sent even after a failure, so the handler always shows some list, using its fallback
		// when departmentList is empty.
		this.owner.handler.sendEmptyMessage(0);
		return;
	}

	final DoctorFragment owner;
}
