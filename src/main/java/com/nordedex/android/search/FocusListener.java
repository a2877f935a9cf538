/*
 * Implements a focus-change callback whose handler takes no action on gaining or on losing focus.
 */
package com.nordedex.android.search;

import android.view.View;

final class FocusListener implements View.OnFocusChangeListener {
	final ActivateActivity activity;

	FocusListener(ActivateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
	}
}
