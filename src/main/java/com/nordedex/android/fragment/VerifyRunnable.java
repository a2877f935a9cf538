/*
 * Runs on a worker thread: it sends BaseInfoEditFragment's profile as JSON through
 * SearchRepository and reports the outcome through the fragment's handler.
 */
package com.nordedex.android.fragment;

import android.widget.Toast;

import com.nordedex.android.auth.AuthException;
import com.nordedex.android.a.model.RegisterResult;
import com.nordedex.android.search.R;
import com.nordedex.android.search.core.SearchException;
import com.nordedex.android.search.core.SearchRepository;

final class VerifyRunnable implements Runnable {

    VerifyRunnable(
            final BaseInfoEditFragment parent) {
        this.owner = parent;
    }

    @Override
	public final void run() {
        final RegisterResult result =
        		SearchRepository.submitUserInfo(this.owner.getActivity(), this.owner.profile.toJson());
        // A null result counts as a failure, the same as an unsuccessful one. On success, message
        // 1 goes to the handler, the account status is saved and the fragment's profile is reset,
        // in that order.
        if (result != null && result.isSuccess()) {
            this.owner.handler.sendEmptyMessage(1);
            SearchRepository.saveAccountStatus(this.owner.getActivity());//保存登陆状态
     			BaseInfoEditFragment.resetProfile(this.owner);
        } else {
            this.owner.handler.showToastResource(this.owner.getActivity(), R.string.baseinfoverifi_submit_fail, Toast.LENGTH_SHORT);
        }
        // Reached after success and after failure, so the progress
        // dialog is dismissed on all of those paths.
        this.owner.handler.requestDismissProgress();
    }

    final BaseInfoEditFragment owner;
}
