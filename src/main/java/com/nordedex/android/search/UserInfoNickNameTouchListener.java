/*
 * Touch handler that opens BaseInfoModifyActivity for result to edit the account text of
 * UserInfoCenterActivity. The result returns under request code 8.
 */
package com.nordedex.android.search;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

final class UserInfoNickNameTouchListener implements View.OnTouchListener {

  /**
   * {@link UserInfoCenterActivity}
   */
  final UserInfoCenterActivity activity;

  UserInfoNickNameTouchListener(UserInfoCenterActivity activity) {
    this.activity = activity;
  }

  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    // Key and request code are both 8, and the current account text goes in as content. Returning
    // true consumes every touch.
    if (event.getAction() == MotionEvent.ACTION_UP) {
      // Open the base info modification form.
      Intent intent = new Intent(activity.getBaseContext(), BaseInfoModifyActivity.class);
      intent.putExtra("key", 8);
      // The cast selects the CharSequence overload of putExtra.
      intent.putExtra("content", (CharSequence) activity.accountText.getText());
      activity.startActivityForResult(intent, 8);
    }
    return true;
  }
}
