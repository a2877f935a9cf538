/*
 * Submits the registration built from the page through ApiClient.createUser and logs the Flurry
 * submit, success and fail events. On success it clears the stored register request and tries an
 * automatic login. On failure it stores the request and shows an error toast. Every path ends by
 * sending message 1 to the page's handler.
 */
package com.nordedex.android.search.ui;

import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.nordedex.android.a.model.LoginRequest;
import com.nordedex.android.a.model.RegisterResult;
import com.nordedex.android.search.R;
import com.nordedex.android.search.core.SearchException;
import com.nordedex.android.search.core.SearchRepository;
import com.nordedex.android.search.data.ApiClient;

final class SubmitRegisterRunnable
        implements Runnable {

    SubmitRegisterRunnable(RegisterPage owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        RegisterResult registerResult;
        // Built once, before the try. The failure branch builds a fresh request to store.
        LoginRequest loginRequest = RegisterPage.buildTypedRegisterRequest(owner);

        try {
            ApiClient api = new ApiClient();
            ApiClient.check(owner.context);
            registerResult = api.createUser(loginRequest);
            FlurryAgent.logEvent("Register Submit", true);

            // A null result goes to the failure branch.
            if (registerResult != null && registerResult.isSuccess()) {
                FlurryAgent.logEvent("Register Success", true);
                // Saving null clears any previously stored register request.
                SearchRepository.saveRegisterRequest(owner.context, null);

                // If the automatic login fails, the page goes back to the first step. Progress is
                // dismissed and the page is reset either way.
                if (owner.login()) {
                    owner.clearInputs();
                    owner.rootView.post(new SubmitSuccessRunnable(this));
                } else {
                    owner.showFirstStep();
                }

                owner.callback.requestDismissProgress();
                owner.resetSubmitting();
            } else {
                FlurryAgent.logEvent("Register Fail", true);
                SearchRepository.saveRegisterRequest(owner.context, RegisterPage.buildTypedRegisterRequest(owner));

                // Starts with the generic failure text and switches to email_duplicate when the
                // result reports that the email is not available.
                String errMsg = owner.context.getString(R.string.reg_failed);
                if (registerResult.isEmailNotAvailable()) {
                    errMsg = owner.context.getString(R.string.email_duplicate);
                }

                owner.callback.requestDismissProgress();
                owner.callback.showToastText(errMsg, Toast.LENGTH_LONG);
            }
        } catch (SearchException searchException) {
            owner.callback.requestDismissProgress();
            owner.callback.showError(searchException);
        } catch (Exception exception) {
            owner.callback.requestDismissProgress();
            owner.callback.showToastResource(owner.context, R.string.reg_failed, Toast.LENGTH_LONG);
        }

        // Neither catch rethrows, so this message is sent after success, failure and exceptions
        // alike.
        owner.handler.sendEmptyMessage(1);

    }

    final RegisterPage owner;
}
