/*
 * Background task that asks SearchRepository to send the activation email for ActivateActivity. It
 * then requests dismissal of the progress shown by the activity's searchPanel.
 */
package com.nordedex.android.search;

import com.nordedex.android.auth.AuthException;
import com.nordedex.android.search.core.SearchException;
import com.nordedex.android.search.core.SearchRepository;

final class ActivateSendEmailRunnable implements Runnable {

	final ActivateActivity activity;
	
	ActivateSendEmailRunnable(ActivateActivity activity) { this.activity = activity; }

    @Override
    public void run() {
        // Failures are only logged. The progress dismissal below runs whether or not the request
        // succeeded.
        try {
            SearchRepository.sendActiveEmail(activity);
        } catch (SearchException exception) {
            exception.printStackTrace();
        } catch (AuthException exception) {
            exception.printStackTrace();
        }

        // An exception of any other type would leave run before this line, since only
        // SearchException and AuthException are caught.
        activity.searchPanel.requestDismissProgress();
    }
}
