package com.nordedex.android.search;

import com.nordedex.android.search.core.SearchException;
import com.nordedex.android.search.core.SearchRepository;
import com.nordedex.android.http.HttpException;

final class UserInfoLimitRunnable
        implements Runnable {

    final UserInfoCenterActivity activity;

    UserInfoLimitRunnable(UserInfoCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            // A null limit leaves the limit text as it was.
            String str1 = SearchRepository.getLimit(activity);
            if (str1 != null) {
                String str2 = null;
                // a daily limit of 400 or more is shown as VIP
                if (Float.parseFloat(str1) >= 400.0F) {
                    str2 = "VIP";
                } else {
                    // Below 400 the raw value gets a per-day suffix, e.g. 120 shows as 120篇/天.
                    str2 = str1 + "篇/天";
                }

                // The label is handed to the UI thread through the activity. A post to the view
                // itself, made while its window attaches, could be left in the view's queue and
                // never run, so the label stayed empty.
                activity.runOnUiThread(new UserInfoLimitTextPoster(this,
                        str2));
            }
        } catch (HttpException localHttpException) {
            localHttpException.printStackTrace();
        }
    }
}
