/*
 * Sends the activation request on a worker thread: the entered code and the trimmed mobile go to
 * SearchRepository.activeAccount, the server message is shown as a long toast, and a "true" status
 * saves the username and finishes the activity. Caught exceptions are only printed, and the
 * progress dialog is then dismissed just as after a success.
 */
package com.nordedex.android.search;

import android.util.Log;
import android.widget.Toast;

import com.nordedex.android.a.model.ApiResponse;
import com.nordedex.android.search.core.SearchRepository;

final class LoginRunnable implements Runnable {

	final LoginClickListener owner;
	private final String code;

	LoginRunnable(LoginClickListener owner, String code) {
		this.owner = owner;
		this.code = code;
	}

    @Override
    public void run() {
        try {
            // The mobile is read from newNameInput on this worker thread, not captured when the click
            // happened.
            String mobile = owner.activity.newNameInput.getText().toString().trim();
            ApiResponse response = SearchRepository.activeAccount(owner.activity, code, mobile);
            if (response != null) {
                owner.activity.searchPanel.showToastText(response.getMessage(), Toast.LENGTH_LONG);
                // A null status or any other value keeps the activity open.
                if ("true".equals(response.getStatus())) {
                    ActivateActivity.saveUsernameAndFinish(owner.activity);
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        owner.activity.handler.requestDismissProgress();
        Log.i("activate", "setAccountBtnListener线程 结束了……");
    }
}
