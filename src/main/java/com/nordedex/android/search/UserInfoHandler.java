package com.nordedex.android.search;

import android.content.Context;
import android.os.Message;

import com.nordedex.android.search.core.ActivityHandler;

final class UserInfoHandler extends ActivityHandler {

  /**
   * {@link UserInfoCenterActivity}
   */
  final UserInfoCenterActivity activity;

  UserInfoHandler(UserInfoCenterActivity center, Context context) {
    super(context);
    this.activity = center;
  }

  @Override
  public final void handleMessage(Message msg) {
    // The base class handles every message first. Then 0 opens the department picker, 2 binds the current profile
    // and 1 reports the save result.
    super.handleMessage(msg);
    switch (msg.what) {
      case 0:
        UserInfoCenterActivity.showDepartmentPicker(activity);
        break;
      case 2:
        UserInfoCenterActivity.showProfile(activity, activity.profile);
        break;
      case 1:
        UserInfoCenterActivity.onSaveFinished(activity);
        break;

      default:
        break;
    }
  }
}
