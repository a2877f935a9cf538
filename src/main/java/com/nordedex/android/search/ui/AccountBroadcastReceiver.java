/*
 * Listens for one broadcast action. When it arrives, it logs the owning account panel out and then
 * shows its login view. Any other action is ignored.
 */
package com.nordedex.android.search.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class AccountBroadcastReceiver extends BroadcastReceiver{
	final AccountPanel owner;
	AccountBroadcastReceiver(AccountPanel owner){this.owner = owner;}
	public final void onReceive(Context context, Intent intent) {
        if ("cn.modify.mobile.action.broadcast".equals(intent.getAction())) {
            AccountPanel.logout(owner);
            AccountPanel.showLogin(owner);
        }
    }
}
