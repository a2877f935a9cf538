/*
 * Posted to set the search input's text on the UI thread; setting it fires the input's text
 * watchers just as a typed change does.
 */
package com.nordedex.android.search.ui;

final class SetSearchTextRunnable implements Runnable {

    final SearchBox owner;

    private final String text;

    SetSearchTextRunnable(SearchBox searchBox, String str) {
        this.owner = searchBox;
        this.text = str;
    }

    @Override
    public final void run() {
        this.owner.input.setText(this.text);
    }
}
