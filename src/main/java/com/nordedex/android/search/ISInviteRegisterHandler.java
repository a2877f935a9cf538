/*
 * Message handler for ISInviteRegisterActivity: message 0 runs refreshInviteList on that activity,
 * and every other code is ignored. It does not pass messages on to the base handleMessage, so only
 * this switch reacts.
 */
package com.nordedex.android.search;

import android.os.Message;

import com.nordedex.android.search.core.ActivityHandler;

final class ISInviteRegisterHandler extends ActivityHandler {

  /**
   * {@link ISInviteRegisterActivity}
   */
  final ISInviteRegisterActivity activity;

  ISInviteRegisterHandler(ISInviteRegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void handleMessage(Message msg) {
    switch (msg.what) {
      case 0:
        ISInviteRegisterActivity.refreshInviteList(activity);
        break;

      default:
        break;
    }
  }
}
