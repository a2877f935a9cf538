/*
 * Click listener for one province record: it stores the record's value as the activity's province,
 * then has the activity show that record's region items.
 */
package com.nordedex.android.search;

import android.view.View;

import com.nordedex.android.a.model.Record;

final class DoctorHospitalProvinceClickListener implements View.OnClickListener {

	final DcotorHospitalActivtiy activity;

	private final Record item;

	DoctorHospitalProvinceClickListener(DcotorHospitalActivtiy activity, Record item) {
		this.activity = activity;

		this.item = item;
	}

	@Override
	public final void onClick (View v) {
		item.getItems();
		activity.province = item.getValue();

		// province is set first, so it is current when showRegionItems runs.
		DcotorHospitalActivtiy.showRegionItems(activity, item);
	}

}
