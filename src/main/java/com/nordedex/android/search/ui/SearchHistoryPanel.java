package com.nordedex.android.search.ui;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * Search page panel with a history list and a results area. isExpanded marks the state entered by
 * collapse().
 */
public final class SearchHistoryPanel extends BaseSearchView {

    /*package*/ SearchController contentController;

    /*package*/ SearchResultsPanel suggestionPanel;

    private LinearLayout listLayout;

    public RelativeLayout resultsLayout;

    public boolean isExpanded = false;

    public SearchHistoryPanel(Context context, com.nordedex.android.search.core.SearchPanel p, ViewGroup v) {
        super(context, p, v, 2130903092);
    }

    @Override
    protected final void init() {
        this.resultsLayout = (RelativeLayout) this.rootView.findViewById(2131362081);
        this.listLayout = (LinearLayout) this.rootView.findViewById(2131362083);
        this.suggestionPanel = new SearchResultsPanel(this.rootView, this.context, this);
        this.contentController = new SearchController(this.rootView, this.context, this);
    }

    public final void addResult(com.nordedex.android.search.core.PagedSearchRequest request) {
        this.suggestionPanel.showResults(request, false);
    }

    @Override
    public final boolean handleKey(int i, KeyEvent keyEvent) {
        boolean z = true;
        // Back (key code 4) in the expanded state restores the list and the bottom bar and hides
        // the keyboard, then clears the flag.
        if (i == 4 && this.isExpanded) {
            this.listLayout.setVisibility(View.VISIBLE);
            this.contentController.languagePanel.hide();
            this.suggestionPanel.bottomBar.setVisibility(View.VISIBLE);
            this.contentController.keywordView.hideKeyboard();
            this.isExpanded = false;
        } else if (i != 4 || this.listLayout.getVisibility() != View.GONE) {
            if (this.suggestionPanel.handleBack(i)) {
                return z;
            }
            if (i == 4) {
                this.callback.showExitDialog();
            } else {
                z = super.handleKey(i, keyEvent);
            }
        } else {
            // Back with the list gone but not expanded only brings the list back over the pager.
            this.listLayout.setVisibility(View.VISIBLE);
            this.contentController.languagePanel.hide();
        }
        return z;
    }

    public final LinearLayout getListLayout() {
        return this.listLayout;
    }

    /**
     * Enters the expanded state: pager shown, list and bottom bar hidden, keyboard raised.
     * handleKey undoes this on back.
     */
    public final void collapse() {
        this.contentController.languagePanel.show();
        this.contentController.suggestionList.hideContainer();
        this.suggestionPanel.bottomBar.setVisibility(View.GONE);
        this.contentController.keywordView.showKeyboard();
        this.listLayout.setVisibility(View.GONE);
        this.isExpanded = true;
    }

    public final void hideList() {
        this.listLayout.setVisibility(View.GONE);
        this.contentController.languagePanel.show();
    }

    public final void refreshHistory() {
        this.contentController.suggestionList.clearItems();
    }

    /**
     * Clears the history items first, then resets the controller and hides results before showing
     * the list.
     */
    public final void expand() {
        refreshHistory();
        this.contentController.reset();
        this.suggestionPanel.hide();
        this.listLayout.setVisibility(View.VISIBLE);
    }
}
