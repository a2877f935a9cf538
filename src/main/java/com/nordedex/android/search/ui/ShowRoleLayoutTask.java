/*
 * A runnable posted to the root view that shows its RegisterPage's role-selection layout and hides
 * the basic-info layout.
 */
package com.nordedex.android.search.ui;

import android.view.View;

final class ShowRoleLayoutTask implements Runnable {

	final RegisterPage owner;

	ShowRoleLayoutTask(final RegisterPage owner) {
		this.owner = owner;
	}
	
	public final void run() {
		owner.roleSelectLayout.setVisibility(View.VISIBLE);
		owner.infoLayout.setVisibility(View.GONE);
	}
}
