/*
 * Refreshes a detail view: with no PMID it reloads the detail, otherwise it calls askFor; either
 * way it then sends message 1002 to the view's handler and asks the callback to dismiss progress.
 */
package com.nordedex.android.search.ui;

import android.text.TextUtils;

final class SearchTaskRunnable implements Runnable {

    final DetailView owner;

    SearchTaskRunnable(DetailView detailView) {
        this.owner = detailView;
    }

    @Override
    public final void run() {
        // A null or empty PMID both take the reload path.
        if (TextUtils.isEmpty(this.owner.detail.getPMID())) {
            this.owner.refreshDetail();
        } else {
            this.owner.askFor();
        }
        this.owner.handler.sendEmptyMessage(1002);
        this.owner.callback.requestDismissProgress();
    }
}
