/*
 * Task that sends the edited profile and reports back through the activity's handler. It
 * serialises editedProfile to JSON, checks the network, posts the JSON with updateProfile and
 * parses any reply as a RegisterResult. On success it sends message 1 and saves the account
 * status; any other outcome shows a failure toast. Every call runs synchronously inside run.
 */
package com.nordedex.android.search;

import android.text.TextUtils;
import android.widget.Toast;

import com.nordedex.android.auth.AuthException;
import com.nordedex.android.a.model.RegisterResult;
import com.nordedex.android.search.core.SearchException;
import com.nordedex.android.search.core.SearchRepository;
import com.nordedex.android.search.data.ApiClient;

final class UserInfoSaveRunnable implements Runnable {

    final UserInfoCenterActivity activity;

    UserInfoSaveRunnable(UserInfoCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The JSON is taken before any network work, so edits made to editedProfile after this
        // point are not in this request.
        String request = activity.editedProfile.toJson();
        ApiClient apiClient = new ApiClient();
        // checkNetwork is static and is called before the request is sent.
        ApiClient.checkNetwork(activity);
        String response = apiClient.updateProfile(request);
        RegisterResult result = null;
        // An empty response leaves the result null, so it is handled like a failure and shows
        // the error toast.
        if (!TextUtils.isEmpty(response)) {
            result = new RegisterResult(response);

        }
        // On success, message 1 goes out before the account status is saved.
        if ((result != null) && (result.isSuccess())) {
            activity.handler.sendEmptyMessage(1);
            SearchRepository.saveAccountStatus(activity);
        } else {
            activity.handler.showToastResource(activity,
                    R.string.baseinfoverifi_submit_fail, Toast.LENGTH_SHORT);
        }
        // Progress is dismissed on every outcome: success or failure.
        activity.handler.requestDismissProgress();
    }
}
