/*
 * Rebuilds DocSearchPhoneActivity's views through initViews; DocSearchHandler posts it half a
 * second after message 0.
 */
package com.nordedex.android.search;

final class DelayedReloadRunnable implements Runnable {

	final DocSearchHandler handler;

	DelayedReloadRunnable(DocSearchHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void run () {
		handler.activity.initViews();
	}

}
