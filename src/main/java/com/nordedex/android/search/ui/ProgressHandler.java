/*
 * Handler that drives the result row's progress dialog by message code. Code 1 opens a dialog only
 * if none is open, code 0 dismisses it and clears the field, and other codes are ignored.
 */
package com.nordedex.android.search.ui;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

final class ProgressHandler extends Handler {
	
	final SearchResultItem owner;
	
	ProgressHandler(SearchResultItem resultItem) {
		owner = resultItem;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0: //dismiss
			if (owner.progressDialog != null) {
				owner.progressDialog.dismiss();
				owner.progressDialog = null;
			}
			break;
		case 1: //show
			if (owner.progressDialog == null) {
				owner.progressDialog = ProgressDialog.show(owner.context, null, null);
			}
			break;
		}
	}
}
