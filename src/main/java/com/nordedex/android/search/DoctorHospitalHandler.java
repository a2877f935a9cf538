/*
 * Handles messages for DcotorHospitalActivtiy only through BaseHandler, adding no cases of its
 * own, and keeps the activity it was built with.
 */
package com.nordedex.android.search;

import android.content.Context;
import android.os.Message;

import com.nordedex.android.search.core.BaseHandler;

final class DoctorHospitalHandler extends BaseHandler {

	@Override
	public final void handleMessage(Message message) {
		super.handleMessage(message);
	}

	final DcotorHospitalActivtiy activity;

	DoctorHospitalHandler(DcotorHospitalActivtiy dcotorhospitalactivtiy, Context context) {
		super(context);
		activity = dcotorhospitalactivtiy;
	}
}
