/*
 * Task that fills activity.departments from SearchRepository while a progress message is shown,
 * then signals the handler with message 0 so the handler can continue with the list.
 */
package com.nordedex.android.search;

import com.nordedex.android.search.core.SearchRepository;

/**
 * Retrieves the department list
 */
final class UserInfoDepartmentsLoadRunnable
        implements Runnable {

    /**
     * Activity whose handler and departments field this task uses.
     */
    final UserInfoCenterActivity activity;

    UserInfoDepartmentsLoadRunnable(UserInfoCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The progress message is shown before the fetch and dismissed after it, whether or not
        // the fetch succeeds.
        activity.handler.showProgressMessage(null,
                activity.getString(R.string.waiting_for_department));
        // A failed fetch is told to the user and departments keeps its old value; message 0 is still
        // sent, so the picker opens with that list or the bundled one.
        try {
            activity.departments = SearchRepository.getDepartments(activity);
        } catch (Exception e) {
            e.printStackTrace();
            // Any Exception is caught here, not only one from the repository, so a failure from
            // getDepartments still reaches the dismissal request and message 0.
            activity.handler.showErrorMessage(activity);
        }
        activity.handler.requestDismissProgress();
        activity.handler.sendEmptyMessage(0);
    }
}
