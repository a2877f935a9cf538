/*
 * Worker task that loads the invitee list into the activity and then signals the activity's
 * handler, so the list can be used on the handler's thread.
 */
package com.nordedex.android.search;

import com.nordedex.android.http.HttpException;
import com.nordedex.android.search.core.SearchRepository;

import java.util.ArrayList;

final class LoadInviteesTask implements Runnable {

  /**
   * {@link ISInviteRegisterActivity}
   */
  final ISInviteRegisterActivity activity;

  LoadInviteesTask(ISInviteRegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    try {
      // Replaces invitees from the worker thread, then sends message 0. If either exception is
      // caught, no message is sent.
      activity.invitees = (ArrayList) SearchRepository.getInvitees(activity);
      // The message goes out only after the field is assigned, so the handler sees the new list.
      activity.handler.sendEmptyMessage(0);
    } catch (HttpException e) {
      // A failed fetch leaves invitees holding its previous value.
      e.printStackTrace();
    } catch (Exception e) {
      // The SearchException of ApiClient.checkNetwork comes undeclared.
      e.printStackTrace();
    }
  }
}
