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
            // profile is replaced first, and access$900 runs even when the fetch returns null.
            activity.profile = SearchRepository.getUserInfo(activity);
            UserInfoCenterActivity.access$900(activity);
            // Only a non-null profile leads to access$1000, access$1100 and message 2.
            if (activity.profile != null) {
                UserInfoCenterActivity.access$1000(activity);
                UserInfoCenterActivity.access$1100(activity);
                activity.verifyHelper.sendEmptyMessage(2);
            }
        } catch (SearchException localSearchException) {
            localSearchException.printStackTrace();
            activity.verifyHelper.showError(localSearchException);
        } catch (AuthException localAuthException) {
            localAuthException.printStackTrace();
            activity.verifyHelper.onRequestError(localAuthException);
        }
        // Progress is dismissed after a success, a null result, or either caught exception.
        activity.verifyHelper.dismissProgress();
    }
}
