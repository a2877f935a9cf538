/*
 * Touch handler for the mobile field of UserInfoCenterActivity. On release it chooses between a
 * confirmation dialog and direct verification, using isMobileVerified on the profile's verify
 * info. The dialog's positive button is UserInfoMobileConfirmListener and its negative button is
 * UserInfoMobileCancelListener; both keep this listener to reach the activity.
 */
package com.nordedex.android.search;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

final class UserInfoMobileTouchListener implements View.OnTouchListener {

  /**
   * {@link UserInfoCenterActivity}
   */
  final UserInfoCenterActivity activity;

  UserInfoMobileTouchListener(UserInfoCenterActivity activity) {
    this.activity = activity;
  }

  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    // On release, a verified mobile asks for confirmation before the mobile change screen opens,
    // while an unverified one opens verification at once. Returning true consumes the touch,
    // so no click fires.
    if (event.getAction() == MotionEvent.ACTION_UP) {
      // profile is read here, not editedProfile, so unsaved edits do not change which path is
      // taken.
      if (UserInfoCenterActivity.isMobileVerified(activity.profile.getUserVerifyInfo())) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
          .setTitle(R.string.searchapp_userinfo_confirm_mobile_dialog_title)
          .setMessage(R.string.searchapp_userinfo_confirm_mobile_dialog_message)
          .setPositiveButton(R.string.ok, new UserInfoMobileConfirmListener(this))
          .setNegativeButton(R.string.login_cancel, new UserInfoMobileCancelListener(this))
          .create();
        dialog.show();
      } else {
        UserInfoCenterActivity.openMobileVerification(activity);
      }
    }
    return true;
  }
}
