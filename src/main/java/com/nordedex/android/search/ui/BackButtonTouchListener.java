/*
 * Swaps the back icon to its pressed image on ACTION_DOWN and back to its normal image on
 * ACTION_UP. Returning false leaves the event to the click listener.
 */
package com.nordedex.android.search.ui;

import android.view.MotionEvent;
import android.view.View;

import com.nordedex.android.search.R;

final class BackButtonTouchListener implements View.OnTouchListener {
	
	final RegisterPage owner;

	BackButtonTouchListener(final RegisterPage owner) {
		this.owner = owner;
	}
	
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) owner.backIcon.setImageResource(R.drawable.arrow1_btn);
		if (event.getAction() == MotionEvent.ACTION_UP) owner.backIcon.setImageResource(R.drawable.arrow0_btn);
		return false;
	}
}
