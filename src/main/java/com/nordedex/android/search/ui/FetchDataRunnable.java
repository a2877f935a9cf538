/*
 * Loads the department list into the page's pickerItems while a progress message is shown, then
 * dismisses the message and sends message 0 to the page's handler.
 */
package com.nordedex.android.search.ui;

import com.nordedex.android.search.R;
import com.nordedex.android.search.core.SearchRepository;

final class FetchDataRunnable
        implements Runnable {

    FetchDataRunnable(RegisterPage owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.callback2.showProgressMessage(null, owner.context.getString(R.string.waiting_for_department));

        // A failed load only prints the stack trace. pickerItems keeps its previous value,
        // progress is still dismissed and message 0 is still sent.
        try {
            owner.pickerItems = SearchRepository.getDepartments(owner.appContext);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        owner.callback2.requestDismissProgress();
        owner.handler.sendEmptyMessage(0);
    }

    final RegisterPage owner;
}
