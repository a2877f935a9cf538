/*
 * Next button handler that logs the press, disables the button and starts a new thread running
 * NextStepRunnable to validate the basic info.
 */
package com.nordedex.android.search.ui;

import android.view.View;

import com.nordedex.android.analytics.EventLogger;

final class NextButtonClickListener
        implements View.OnClickListener {

    NextButtonClickListener(RegisterPage owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        EventLogger.logRegister(owner.context, "基本信息", "Register NextButtonPressed");
        // Disabled before the thread starts so repeated taps can't start more threads;
        // EnableButtonRunnable turns it back on when the step finishes.
        owner.nextButton.setEnabled(false);
        (new Thread(new NextStepRunnable(this))).start();
    }

    final RegisterPage owner;
}
