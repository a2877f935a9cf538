/*
 * Requests an activation code for the given mobile on a worker thread. A "true" status sends
 * message 3 to the activity's handler, any other status shows the server message as a long toast,
 * and a null response does neither. SearchException and AuthException are reported through the
 * search panel before the button is re-enabled and progress dismissed.
 */
package com.nordedex.android.search;

import android.os.Message;
import android.widget.Toast;

import com.nordedex.android.auth.AuthException;
import com.nordedex.android.a.model.ApiResponse;
import com.nordedex.android.search.core.SearchException;
import com.nordedex.android.search.core.SearchRepository;

final class SubmitRunnable implements Runnable {

	final SubmitClickListener owner;
	private final String mobile;

	SubmitRunnable(SubmitClickListener owner, String mobile) {
		this.owner = owner;
		this.mobile = mobile;
	}

    @Override
    public void run() {
        try {
            ApiResponse response = SearchRepository.getActivateCode(owner.activity, mobile);
            if (response != null) {
                if ("true".equals(response.getStatus())) {
                    Message message = new Message();
                    message.what = 3;
                    owner.activity.handler.sendMessage(message);
                } else {
                    owner.activity.searchPanel.showToastText(response.getMessage(), Toast.LENGTH_LONG);
                }
            }
        } catch (SearchException exception) {
            exception.printStackTrace();
            owner.activity.searchPanel.showResponseError(exception, owner.activity);
        } catch (AuthException exception) {
            exception.printStackTrace();
            owner.activity.searchPanel.showErrorMessage(owner.activity);
        }

        // Posting to the button's view runs the re-enable on the UI thread, because this method
        // runs on a worker thread.
        owner.activity.submitNameButton.post(new SubmitEnableRunnable(this));

        owner.activity.handler.requestDismissProgress();
    }
}
