/*
 * Touch handler that lets the real name of UserInfoCenterActivity be edited only while the profile
 * is unverified. It opens BaseInfoModifyActivity for result, seeded with nameText.
 */
package com.nordedex.android.search;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

final class UserInfoRealNameTouchListener implements View.OnTouchListener {

  /**
   * {@link UserInfoCenterActivity}
   */
  final UserInfoCenterActivity activity;

  UserInfoRealNameTouchListener(UserInfoCenterActivity activity) {
    this.activity = activity;
  }

  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    // Only an unverified profile opens the editor, on release. Key and request code are both 1,
    // and true consumes every touch either way.
    if (!UserInfoCenterActivity.isVerified(activity.profile.getUserVerifyInfo())) {
      if (event.getAction() == MotionEvent.ACTION_UP) {
        Intent intent = new Intent(activity.getBaseContext(), BaseInfoModifyActivity.class);
        intent.putExtra("key", 1);
        // The cast selects the CharSequence overload of putExtra.
        intent.putExtra("content", (CharSequence) activity.nameText.getText());
        activity.startActivityForResult(intent, 1);
      }
    }
    return true;
  }
}
