/*
 * Submits the DoctorFragment's userProfile as JSON through SearchRepository. On a successful
 * result it sends message 1 to the parent's handler, saves the account status and calls
 * resetRecord; otherwise it shows the submit-failure toast through the handler.
 */
package com.nordedex.android.fragment;

import android.widget.Toast;

import com.nordedex.android.search.R;
import com.nordedex.android.auth.AuthException;
import com.nordedex.android.a.model.RegisterResult;
import com.nordedex.android.search.core.SearchException;
import com.nordedex.android.search.core.SearchRepository;

final class ParentSaveRunnable implements Runnable {
    final DoctorFragment parent;

    ParentSaveRunnable(DoctorFragment fragment) {
        parent = fragment;
    }

    @Override
    public void run() {
        RegisterResult result = SearchRepository.submitUserInfo(parent.getActivity(), parent.userProfile.toJson());
        // A null result is treated the same as an unsuccessful one.
        if (result != null && result.isSuccess()) {
            parent.handler.sendEmptyMessage(1);
            SearchRepository.saveAccountStatus(parent.getActivity());
            parent.resetRecord();
        } else {
            parent.handler.showToastResource(parent.getActivity(), R.string.baseinfoverifi_submit_fail, Toast.LENGTH_SHORT);
        }
        // Reached after success and after failure, so the progress indicator is
        // dismissed in each of those cases.
        parent.handler.requestDismissProgress();
    }
}
