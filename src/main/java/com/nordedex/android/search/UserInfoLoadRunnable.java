package com.nordedex.android.search;

import com.nordedex.android.search.core.SearchRepository;

/**
 * Retrieves region data
 */
final class UserInfoLoadRunnable
        implements Runnable {

    final UserInfoCenterActivity activity;

    UserInfoLoadRunnable(UserInfoCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The progress message is shown before the fetch and dismissed after it, whether or not
        // the fetch succeeds.
        activity.verifyHelper.showProgressMessage(null,
                activity.getString(2131230964));
        // A failed fetch is only logged and hospitals keeps its old value, but message 0 is still
        // sent.
        try {
            activity.hospitals = SearchRepository.getRegions(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.verifyHelper.requestDismissProgress();
        activity.verifyHelper.sendEmptyMessage(0);
    }
}
