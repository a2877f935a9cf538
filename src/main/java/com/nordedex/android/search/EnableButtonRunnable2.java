package com.nordedex.android.search;

final class EnableButtonRunnable2 implements Runnable {
	final SubmitRunnable owner;

	EnableButtonRunnable2(SubmitRunnable owner) {
		this.owner = owner;
	}

    @Override
    public void run() {
        // Undoes the disable done in SubmitClickListener once the request has finished.
        owner.owner.activity.submitNameButton.setEnabled(true);
    }
}
