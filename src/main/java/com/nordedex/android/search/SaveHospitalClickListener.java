/*
 * Selects a hospital. It hides the detail page and saves the entry's first value as
 * SELECTED_HOSPITAL in the "login db" preferences. It then returns the second value to the caller
 * as "doctorHospital" with RESULT_OK.
 */
package com.nordedex.android.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.nordedex.android.a.model.StringPair;
import com.nordedex.android.search.data.AppDataStore;

final class SaveHospitalClickListener implements View.OnClickListener {

	final DcotorHospitalActivtiy activity;
    private final StringPair entry;

	SaveHospitalClickListener(DcotorHospitalActivtiy activity, StringPair entry) {
		this.activity = activity;
        this.entry = entry;
	}

	@Override
	public final void onClick (View v) {
        activity.detailPage.setVisibility(View.GONE);

        String hospitalId = entry.getFirst();

        Context context = activity.context;
        new AppDataStore();
        final SharedPreferences settings = context.getSharedPreferences("login db", Context.MODE_PRIVATE);
        final SharedPreferences.Editor edit = settings.edit();

        edit.putString("SELECTED_HOSPITAL", hospitalId);
        // commit writes synchronously, so the id is stored before the activity finishes.
        edit.commit();

        Intent intent = new Intent();
        intent.putExtra("doctorHospital", entry.getSecond());

        // The result must be set before finish, or the caller's onActivityResult will not receive
        // it.
        activity.setResult(Activity.RESULT_OK, intent);

        activity.finish();
	}
}
