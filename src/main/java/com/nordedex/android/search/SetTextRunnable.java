/*
 * Wraps a hint text update as a Runnable that, when run, replaces the activity's hintText with the
 * string captured at construction.
 */
package com.nordedex.android.search;

final class SetTextRunnable implements Runnable {

	final ActivateActivity activity;
	private final String text;

	SetTextRunnable(ActivateActivity activity, String str) {
		this.activity = activity;
		this.text = str;
	}

    @Override
    public void run() {
        activity.hintText.setText(text);
    }
}
