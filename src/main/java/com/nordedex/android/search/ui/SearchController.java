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

/**
 * Links the search box, language panel, word list and suggestion list to one history panel. Each
 * child gets this controller, and searches run on new threads.
 */
public final class SearchController {

    public SearchController(View paramView0, Context paramContext, SearchHistoryPanel searchhistorypanel) {
        anchorView = paramView0;
        context = paramContext;
        host = searchhistorypanel;
        keywordView = new SearchBox(paramView0, paramContext, this);
        pagerView = new LanguageSwitchPanel(paramView0, paramContext, this);
        listView = new WordListPanel(paramView0, paramContext, this);
        footerView = new SuggestionListView(paramView0, paramContext, this);
        // reset comes last because it uses all four child views created above.
        reset();
    }

    private void hideKeyboard() {
        InputMethodManager inputmethodmanager = (InputMethodManager) context.getSystemService("input_method");

        if (inputmethodmanager.isActive())
            inputmethodmanager.hideSoftInputFromWindow(anchorView.getWindowToken(), 2);
    }

    /**
     * Progress and keyboard hiding happen on the calling thread before the query thread starts.
     */
    public final void search() {
        keywordView.showProgress();
        hideKeyboard();
        new Thread(new SearchQueryTask(this)).start();
    }

    public final void searchKeyword(String s) {
        keywordView.showProgress();
        hideKeyboard();
        
        (new Thread(new SetQueryTask(this, s))).start();
    }

    public final void searchInBackground(String query, String region) {
        keywordView.showProgress();
        hideKeyboard();
        (new Thread(new ApplyFilterTask(this, query, region))).start();
    }

    public final void reset() {
        footerView.loadSuggestions();
        keywordView.setQuery("");
        pagerView.hide();
        listView.hide();
    }

    public final void performSearch(String query, String region) {
        // An expanded host is only collapsed and keeps its sort mode. Otherwise the sort mode is
        // set to 5.
        if (host.isExpanded) {
            host.isExpanded = false;
        } else {
            keywordView.setSortMode(5);
        }
        byte profession;

        // Region "cn" sends profession 1. Any other region, including null, sends 3.
        if ("cn".equals(region)) {
            profession = 1;
        } else {
            profession = 3;
        }

        try {
            PagedSearchRequest searchRequest = SearchRepository.search(context, query, region, profession, keywordView.getSortMode());
            // For query "heart", region "cn" and sort 5, this gives "heart,cn,5". A null query is
            // written as "null".
            final String json = new StringBuilder(String.valueOf(query)).append(",").append(region).append(",")
                    .append(keywordView.getSortMode()).toString();

            final Map<String, String> params = new HashMap<String, String>();
            params.put("username", SearchRepository.getUserId(context));
            params.put("DID", SearchRepository.getMacAddressMd5(context));
            params.put("search_json", json);
            FlurryAgent.logEvent("Search", params, true);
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

    LanguageSwitchPanel pagerView;

    WordListPanel listView;

    SuggestionListView footerView;
}
