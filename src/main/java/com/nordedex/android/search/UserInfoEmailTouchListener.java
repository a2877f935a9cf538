/*
 * Touch listener for the email row. When the finger lifts, it sends the user either to changing a
 * verified email after confirmation, or straight to verifying an unverified one.
 */
package com.nordedex.android.search;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

final class UserInfoEmailTouchListener implements View.OnTouchListener {

  /**
   * {@link UserInfoCenterActivity}
   */
  final UserInfoCenterActivity activity;

  UserInfoEmailTouchListener(UserInfoCenterActivity activity) {
    this.activity = activity;
  }

  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    // Only ACTION_UP acts, so a tap opens one dialog or one verification screen, not one per
    // event.
    if (event.getAction() == MotionEvent.ACTION_UP) {
      // A verified email asks first: Yes goes to UserInfoEmailConfirmListener, and a null No
      // listener just closes the dialog. An unverified email opens verification at once.
      if (UserInfoCenterActivity.isEmailVerified(activity.profile.getUserVerifyInfo())) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
          .setTitle(R.string.searchapp_userinfo_confirm_email_dialog_title)
          .setMessage(R.string.searchapp_userinfo_confirm_email_dialog_message)
          .setPositiveButton(R.string.ok, new UserInfoEmailConfirmListener(this))
          .setNegativeButton(R.string.login_cancel, null)
          .create();
        dialog.show();
      } else {
        UserInfoCenterActivity.openEmailVerification(activity);
      }
    }
    // Returns true for every event, so the row's click listeners never fire and this listener
    // alone handles the row.
    return true;
  }
}
