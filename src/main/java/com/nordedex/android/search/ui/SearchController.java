/*
 * Drives the search screen. It builds the search box, language panel, word list and suggestion
 * list, gives each one this controller, then resets them. The three public search entry points
 * show progress in the search box, hide the soft keyboard and start a new thread running a task
 * that holds this controller. performSearch calls the repository on the calling thread, logs a
 * Flurry "Search" event and hands the paged request to the host panel. A SearchException is
 * reported through the host's callback instead.
 */
package com.nordedex.android.search.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.flurry.android.FlurryAgent;
import com.nordedex.android.search.core.PagedSearchRequest;
import com.nordedex.android.search.core.SearchException;
import com.nordedex.android.search.core.SearchRepository;

import java.util.HashMap;
import java.util.Map;

public final class SearchController {

    public SearchController(View rootView, Context context, SearchHistoryPanel host) {
        anchorView = rootView;
        this.context = context;
        this.host = host;
        keywordView = new SearchBox(rootView, context, this);
        languagePanel = new LanguageSwitchPanel(rootView, context, this);
        wordList = new WordListPanel(rootView, context, this);
        suggestionList = new SuggestionListView(rootView, context, this);
        // Runs last because reset uses all four helpers created above.
        reset();
    }

    /**
     * Hides only when the input method reports it is active. HIDE_NOT_ALWAYS leaves up a keyboard
     * that was shown with SHOW_FORCED.
     */
    private void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        if (inputMethodManager.isActive())
            inputMethodManager.hideSoftInputFromWindow(anchorView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public final void search() {
        keywordView.showProgress();
        hideKeyboard();
        new Thread(new SearchQueryTask(this)).start();
    }

    public final void searchKeyword(String keyword) {
        keywordView.showProgress();
        hideKeyboard();
        
        (new Thread(new SetQueryTask(this, keyword))).start();
    }

    public final void searchInBackground(String query, String region) {
        keywordView.showProgress();
        hideKeyboard();
        (new Thread(new ApplyFilterTask(this, query, region))).start();
    }

    public final void reset() {
        suggestionList.loadSuggestions();
        keywordView.setQuery("");
        languagePanel.hide();
        wordList.hide();
    }

    /**
     * An expanded flag on the host is consumed and the current sort mode kept. Otherwise the sort
     * mode is set to 5 before searching.
     */
    public final void performSearch(String query, String region) {
        if (host.isExpanded) {
            host.isExpanded = false;
        } else {
            keywordView.setSortMode(5);
        }
        byte scope;

        // Region "cn" sends scope 1. Any other region, including null, sends 3.
        if ("cn".equals(region)) {
            scope = 1;
        } else {
            scope = 3;
        }

        try {
            PagedSearchRequest searchRequest = SearchRepository.search(context, query, region, scope, keywordView.getSortMode());
            // Example: query "heart", region "cn" and sort mode 5 give "heart,cn,5". A null query
            // or region appears as "null".
            final String json = new StringBuilder(String.valueOf(query)).append(",").append(region).append(",")
                    .append(keywordView.getSortMode()).toString();

            final Map<String, String> params = new HashMap<String, String>();
            params.put("username", SearchRepository.getUserId(context));
            params.put("DID", SearchRepository.getMacAddressMd5(context));
            params.put("search_json", json);
            // The true argument logs Search as a timed Flurry event.
            FlurryAgent.logEvent("Search", params, true);
            // Reached only when the search and logging do not throw, so the host never receives a
            // result for a failed search.
            host.addResult(searchRequest);
        } catch (SearchException searchException) {
            searchException.printStackTrace();
            host.callback.showError(searchException);
        }
    }

    private View anchorView;

    private Context context;

    SearchHistoryPanel host;

    SearchBox keywordView;

    LanguageSwitchPanel languagePanel;

    WordListPanel wordList;

    SuggestionListView suggestionList;
}
