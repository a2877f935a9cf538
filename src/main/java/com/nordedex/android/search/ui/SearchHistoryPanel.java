/*
 * The search screen's top-level view. init builds the results panel and the SearchController from
 * the inflated layout. The panel moves between a normal state, with the list and bottom bar
 * showing, and a state flagged by isExpanded, with the language switch and keyboard up. collapse
 * enters that state, hideList hides only the list, and handleKey maps the back key out of either
 * state, then to the results panel and finally to the exit dialog.
 */
package com.nordedex.android.search.ui;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.nordedex.android.search.R;

public final class SearchHistoryPanel extends BaseSearchView {

    /*package*/ SearchController contentController;

    /*package*/ SearchResultsPanel resultsPanel;

    private LinearLayout listLayout;

    public RelativeLayout resultsLayout;

    public boolean isExpanded = false;

    public SearchHistoryPanel(Context context, com.nordedex.android.search.core.SearchPanel panel, ViewGroup parent) {
        super(context, panel, parent, R.layout.ph_search_view);
    }

    @Override
    protected final void init() {
        this.resultsLayout = (RelativeLayout) this.rootView.findViewById(R.id.main_root);
        this.listLayout = (LinearLayout) this.rootView.findViewById(R.id.title_bg);
        this.resultsPanel = new SearchResultsPanel(this.rootView, this.context, this);
        this.contentController = new SearchController(this.rootView, this.context, this);
    }

    public final void addResult(com.nordedex.android.search.core.PagedSearchRequest request) {
        this.resultsPanel.showResults(request, false);
    }

    @Override
    public final boolean handleKey(int keyCode, KeyEvent event) {
        // Starts true, so every path except the base-class fallback reports the key as handled.
        boolean handled = true;
        // Back in the expanded state restores the list and the bottom bar and hides
        // the keyboard, then clears the flag.
        if (keyCode == KeyEvent.KEYCODE_BACK && this.isExpanded) {
            this.listLayout.setVisibility(View.VISIBLE);
            this.contentController.languagePanel.hide();
            this.resultsPanel.bottomBar.setVisibility(View.VISIBLE);
            this.contentController.keywordView.hideKeyboard();
            this.isExpanded = false;
        } else if (keyCode != KeyEvent.KEYCODE_BACK || this.listLayout.getVisibility() != View.GONE) {
            // The results panel gets the first chance at the key; if it consumes it, nothing else
            // happens.
            if (this.resultsPanel.handleBack(keyCode)) {
                return handled;
            }
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // A back press nothing else used opens the exit dialog and still counts as
                // handled.
                this.callback.showExitDialog();
            } else {
                // Keys other than back fall through to the base class, and its result is returned.
                handled = super.handleKey(keyCode, event);
            }
        } else {
            // Back with the list gone but not expanded only brings the list back over the language
            // switch.
            this.listLayout.setVisibility(View.VISIBLE);
            this.contentController.languagePanel.hide();
        }
        return handled;
    }

    public final LinearLayout getListLayout() {
        return this.listLayout;
    }

    /**
     * Enters the expanded state: language switch shown, list and bottom bar hidden, keyboard
     * raised. handleKey undoes this on back.
     */
    public final void collapse() {
        this.contentController.languagePanel.show();
        this.contentController.suggestionList.hideContainer();
        this.resultsPanel.bottomBar.setVisibility(View.GONE);
        this.contentController.keywordView.showKeyboard();
        this.listLayout.setVisibility(View.GONE);
        this.isExpanded = true;
    }

    /**
     * Unlike collapse, hideList leaves isExpanded false, so a later back press takes the list-gone
     * branch of handleKey.
     */
    public final void hideList() {
        this.listLayout.setVisibility(View.GONE);
        this.contentController.languagePanel.show();
    }

    public final void refreshHistory() {
        // Only the history items shown on screen are cleared; stored history is untouched.
        this.contentController.suggestionList.clearItems();
    }

    /**
     * Leaves isExpanded as it is; it clears the shown history, resets the controller, hides the
     * results and shows the list.
     */
    public final void expand() {
        refreshHistory();
        this.contentController.reset();
        this.resultsPanel.hide();
        this.listLayout.setVisibility(View.VISIBLE);
    }
}
