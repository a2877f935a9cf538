/*
 * Runs syncAskforList in the background, then on the UI thread updates the cached list and marks
 * askforList's pull refresh complete; the task yields no result.
 */
package com.nordedex.android.search.ui;

import android.os.AsyncTask;

final class LoadTask extends AsyncTask<Void, Void, Void> {
    final SearchPageController owner;

    LoadTask(SearchPageController owner) {
        this.owner = owner;
    }

    @Override
    protected Void doInBackground(Void[] params) {
        owner.syncAskforList();
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        owner.updateCachedList();
        owner.askforList.onRefreshComplete();
        super.onPostExecute(result);
    }
}
