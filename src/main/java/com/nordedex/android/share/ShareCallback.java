/*
 * Receives the outcome calls that ShareLauncher makes and turns each one into a short toast from
 * the app's strings; none of them changes any state.
 */
package com.nordedex.android.share;

import android.content.Context;
import android.widget.Toast;

import com.nordedex.android.search.R;

/**
 * Hears how a share from the share menu ended and tells the user with a short toast. Complete
 * means the content was handed to the app the user picked; that app does the sending.
 */
public class ShareCallback {

	/**
	 * target is not used, so the toast is the same for every target.
	 */
	public void onComplete(Context context, String target) {
		Toast.makeText(context, R.string.share_completed, Toast.LENGTH_SHORT).show();
	}

	/**
	 * t must not be null, because its stack trace is printed before the toast.
	 */
	public void onError(Context context, String target, Throwable t) {
		t.printStackTrace();
		Toast.makeText(context, R.string.share_failed, Toast.LENGTH_SHORT).show();
	}

	public void onCancel(Context context) {
		Toast.makeText(context, R.string.share_canceled, Toast.LENGTH_SHORT).show();
	}
}
