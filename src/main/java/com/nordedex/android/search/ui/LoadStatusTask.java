/*
 * Background task run for a result row. It shows a progress dialog through the row's handler and
 * asks the API whether the item is a favorite, storing the answer as the item's checked state. It
 * then dismisses the dialog, sets DetailView's static fields and asks the host to open the detail
 * page.
 */
package com.nordedex.android.search.ui;

import com.nordedex.android.auth.AuthException;
import com.nordedex.android.http.HttpException;
import com.nordedex.android.search.data.ApiClient;

final class LoadStatusTask implements Runnable {
    final SearchResultItem owner;

    LoadStatusTask(SearchResultItem searchResultItem2) {
        owner = searchResultItem2;
    }

    @Override
    public void run() {
        // Code 1 shows the dialog and code 0 dismisses it, handled on the thread that created the
        // handler rather than on this worker thread.
        owner.handler.sendEmptyMessage(1);
        try {
            ApiClient client = new ApiClient();
            ApiClient.checkNetwork(owner.context);
            String result = client.isFavorite(owner.context, owner.item.getExternalId());
            // Only a reply of true or false, ignoring case, changes the checked state; any other
            // reply or a caught exception leaves it as it was.
            if ("true".equalsIgnoreCase(result)) {
                owner.item.setChecked(true);
            } else if ("false".equalsIgnoreCase(result)) {
                owner.item.setChecked(false);
            }
        } catch (AuthException e) {
            e.printStackTrace();
        } catch (HttpException e) {
            e.printStackTrace();
        } catch (Exception e) {
            // The no-network SearchException from checkNetwork is undeclared, so only a catch of
            // Exception reaches it.
            e.printStackTrace();
        }
        owner.handler.sendEmptyMessage(0);
        // These fields are set and the detail page is requested on every path, including after a
        // failed status check.
        DetailView.pendingAdd = true;
        DetailView.pageName = "文献检索";
        owner.panel.host.callback.requestDetailPage();
    }
}
