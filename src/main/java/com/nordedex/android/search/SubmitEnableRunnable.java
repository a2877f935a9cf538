/*
 * Runnable that re-enables the submit-name button, reaching it through the SubmitRunnable's owner
 * and that owner's activity.
 */
package com.nordedex.android.search;

final class SubmitEnableRunnable implements Runnable {
	final SubmitRunnable owner;

	SubmitEnableRunnable(SubmitRunnable owner) {
		this.owner = owner;
	}

    @Override
    public void run() {
        // Undoes the disable done in SubmitClickListener once the request has finished.
        owner.owner.activity.submitNameButton.setEnabled(true);
    }
}
