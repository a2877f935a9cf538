/*
 * Dispatches messages for a DetailView: 1001 sends empty message 110 to the owner's callback and
 * then calls notifyDetailChanged, 1002 re-enables askButton, and other codes are ignored.
 */
package com.nordedex.android.search.ui;

import android.os.Handler;
import android.os.Message;

final class AuthHandler extends Handler {

	final DetailView owner;

	AuthHandler(final DetailView owner) {
		this.owner = owner;
	}

	public final void handleMessage(final Message msg) {
		switch (msg.what) {
		case 1001:
			owner.callback.sendEmptyMessage(110);
			DetailView.notifyDetailChanged(owner);
			break;
		case 1002:
			owner.askButton.setEnabled(true);
			break;
		}
	}
}
