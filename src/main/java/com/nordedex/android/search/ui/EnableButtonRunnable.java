/*
 * Re-enables the page's next button, which NextButtonClickListener disabled. It reaches the page
 * through NextStepRunnable and the listener.
 */
package com.nordedex.android.search.ui;

final class EnableButtonRunnable
        implements Runnable {

    EnableButtonRunnable(NextStepRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.owner.owner.nextButton.setEnabled(true);
    }

    final NextStepRunnable owner;
}
