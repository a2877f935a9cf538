package com.nordedex.android.search;

import com.nordedex.android.auth.AuthException;
import com.nordedex.android.search.core.SearchException;
import com.nordedex.android.search.core.SearchRepository;

final class UserInfoFetchRunnable
        implements Runnable {

    final UserInfoCenterActivity activity;

    UserInfoFetchRunnable(UserInfoCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            // profile is replaced first, and convertUserType runs even when the fetch returns null.
            activity.profile = SearchRepository.getUserInfo(activity);
            UserInfoCenterActivity.convertUserType(activity);
            // Only a non-null profile leads to convertPracticeInfo, convertDegree and message 2.
            if (activity.profile != null) {
                UserInfoCenterActivity.convertPracticeInfo(activity);
                UserInfoCenterActivity.convertDegree(activity);
                activity.handler.sendEmptyMessage(2);
            }
        } catch (SearchException e) {
            e.printStackTrace();
            activity.handler.showError(e);
        }
        // Progress is dismissed after a success, a null result, or a caught exception.
        activity.handler.dismissProgress();
    }
}
