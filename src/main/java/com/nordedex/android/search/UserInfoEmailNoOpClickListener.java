/*
 * Holds the activity passed at construction, though its empty onClick reads neither that activity
 * nor the clicked view.
 */
package com.nordedex.android.search;

import android.view.View;

final class UserInfoEmailNoOpClickListener implements View.OnClickListener {

  /**
   * {@link UserInfoCenterActivity}
   */
  final UserInfoCenterActivity activity;

  UserInfoEmailNoOpClickListener(UserInfoCenterActivity activity) {
    this.activity = activity;
  }

  /**
   * Clicking runs no action.
   */
  @Override
  public final void onClick(View v) {
    // No operation.
  }
}
