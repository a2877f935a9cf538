/*
 * Search results page that hands its work to a LocalDocsPanel built in init from the page's
 * rootView. show starts the panel's search, hide resets it, and Back opens the exit dialog.
 */
package com.nordedex.android.search.ui;

import android.content.Context;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.nordedex.android.search.IApp;
import com.nordedex.android.search.R;
import com.nordedex.android.search.core.SearchPanel;

public final class SearchPageView extends BaseSearchView {
    /**
     * Created in init; show and hide use it without a null check, so init must have run first.
     */
    LocalDocsPanel resultController;

    public SearchPageView(Context context, SearchPanel searchPanel, ViewGroup viewGroup) {
        super(context, searchPanel, viewGroup, R.layout.search_result);
    }

    @Override
    protected final void init() {
        this.resultController = new LocalDocsPanel(this.rootView, this.context, this);
    }

    @Override
    public final boolean handleKey(int keyCode, KeyEvent event) {
        // Back opens the exit dialog and consumes the key.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.handleKey(keyCode, event);
        }
        this.callback.showExitDialog();
        return true;
    }

    public final void show() {
        this.resultController.search();
    }

    /**
     * Hiding also clears the static IApp.favoritesChanged flag.
     */
    public final void hide() {
        this.resultController.reset();
        IApp.favoritesChanged = false;
    }
}
