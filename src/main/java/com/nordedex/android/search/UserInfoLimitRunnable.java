/*
 * Background task that fetches a limit through SearchRepository.getLimit, turns it into a display
 * label, and hands that label to the UI thread through UserInfoLimitTextPoster. getLimit is called
 * directly inside run, so the call blocks whichever thread runs this task. An HttpException is
 * printed and leaves the label as it was.
 */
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
            String limit = SearchRepository.getLimit(activity);
            if (limit != null) {
                String label = null;
                // a daily limit of 400 or more is shown as VIP
                if (Float.parseFloat(limit) >= 400.0F) {
                    label = "VIP";
                } else {
                    // Below 400 the raw value gets a per-day suffix, e.g. 120 shows as 120篇/天.
                    label = limit + "篇/天";
                }

                // The label is handed to the UI thread through the activity. A post to the view
                // itself, made while its window attaches, could be left in the view's queue and
                // never run, so the label stayed empty.
                activity.runOnUiThread(new UserInfoLimitTextPoster(this,
                        label));
            }
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }
}
