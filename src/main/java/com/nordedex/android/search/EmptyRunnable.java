/*
 * Does nothing when run; CancelUpdateClickListener posts it, so cancelling the update has no
 * further effect.
 */
package com.nordedex.android.search;

final class EmptyRunnable implements Runnable {

	final CancelUpdateClickListener listener;

	EmptyRunnable(CancelUpdateClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run () {
	}

}
